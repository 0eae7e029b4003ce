/*
 * Lets a deleted torrent id through only when it equals the id of the adapter's current item; when
 * there is no current item, every id is rejected.
 */
package finish.ui;

import io.reactivex.functions.Predicate;

import com.belvodor.downloader.ui.main.TorrentListItem;

public final class SelectedTorrentPredicate implements Predicate<String> {
    public final FinishFragment fragment;

    public SelectedTorrentPredicate(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(String torrentId) {
        final TorrentListItem item = (TorrentListItem) fragment.adapter.currentItem.get();
        return item == null ? false : torrentId.equals(item.torrentId);
    }
}
