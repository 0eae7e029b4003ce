/*
 * Rx filter over ids of deleted torrents, checked against the adapter's current open row.
 */
package app.torrent.core.ui.main;

import io.reactivex.functions.Predicate;

import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.TorrentListItem;

/**
 * Passes a deleted id only when it is the row marked as open.
 */
public final class TorrentsDeletedFunction implements Predicate<String> {
    public final MainFragment fragment;

    public TorrentsDeletedFunction(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(String torrentId) {
        TorrentListItem item = fragment.adapter.currentItem;
        // No open row yields false; for example open id a and deleted id b gives false, while a
        // and a gives true.
        return item != null && torrentId.equals(item.torrentId);
    }
}
