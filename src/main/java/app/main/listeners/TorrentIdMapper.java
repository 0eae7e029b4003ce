/*
 * Rx function that maps a torrent list item to its torrent id. The shared instance holds no state.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.main.TorrentListItem;

import io.reactivex.functions.Function;

public final class TorrentIdMapper implements Function<TorrentListItem, String> {

    public static final TorrentIdMapper instance = new TorrentIdMapper();

    @Override
    public final String apply(TorrentListItem item) {
        return item.torrentId;
    }

}
