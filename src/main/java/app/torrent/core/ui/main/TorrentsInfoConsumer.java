/*
 * Rx subscriber that receives each new list of rows for the downloading page.
 */
package app.torrent.core.ui.main;

import io.reactivex.functions.Consumer;

import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.TorrentListItem;

import java.util.List;

/**
 * Puts the filtered, sorted rows into the downloading list and records whether it is empty.
 */
public final class TorrentsInfoConsumer implements Consumer<List<TorrentListItem>> {
    public final MainFragment fragment;

    public TorrentsInfoConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<TorrentListItem> torrents) {
        // Set before the adapter update: 0 rows makes isPendingRestore true, one or more makes it
        // false.
        fragment.isPendingRestore = torrents.isEmpty();
        fragment.adapter.updateItems(torrents);
    }
}
