/*
 * Receives each filtered, sorted item list on the main thread, records whether it is empty,
 * reports its size to the host listener and hands the list to the adapter.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import com.belvodor.downloader.ui.main.TorrentListItem;

import java.util.List;

public final class TorrentListConsumer implements Consumer<List<TorrentListItem>> {
    public final FinishFragment fragment;

    public TorrentListConsumer(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<TorrentListItem> torrents) {

        fragment.empty = torrents.size() == 0;
        fragment.listener.onCountChanged(torrents.size());
        fragment.adapter.submitList(torrents);
    }
}
