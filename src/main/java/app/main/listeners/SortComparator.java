/*
 * Comparator that orders torrent list items by the column named in its SortOptions, matched
 * case-insensitively against the SortColumn constants.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.main.TorrentListItem;

import java.util.Comparator;

public class SortComparator implements Comparator<TorrentListItem> {

    public SortOptions sortOptions;

    public SortComparator(SortOptions sortOptions) {
        this.sortOptions = sortOptions;
    }

    @Override
    public int compare(TorrentListItem item1, TorrentListItem item2) {
        String sortBy = sortOptions.column;
        // Unknown column names fall back to no sorting
        SortOptions.SortColumn sortColumn = SortOptions.SortColumn.none;
        // The name is resolved again on every comparison. For "Size" the loop stops at size; a
        // null or unmatched name leaves none, which makes all items compare equal.
        SortOptions.SortColumn[] columns = SortOptions.SortColumn.class.getEnumConstants();
        for (SortOptions.SortColumn column : columns) {
            if (column.toString().equalsIgnoreCase(sortBy)) {
                sortColumn = column;
                break;
            }
        }
        return sortColumn.compare(item1, item2, sortOptions.order);
    }

}
