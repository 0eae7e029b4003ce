/*
 * Maps a selected list item to its torrent id; FinishFragment uses the single stateless instance
 * when it builds the id list for deletion.
 */
package finish.ui;

import io.reactivex.functions.Function;

import com.belvodor.downloader.ui.main.TorrentListItem;

public final class TorrentIdMapper implements Function<TorrentListItem, String> {
    public static final TorrentIdMapper INSTANCE = new TorrentIdMapper();

    @Override
    public String apply(TorrentListItem item) {
        return item.torrentId;
    }
}
