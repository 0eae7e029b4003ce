package finish.ui;

import com.belvodor.downloader.ui.main.TorrentListItem;

/**
 * Holds no state, so the single shared instance serves every stream.
 */
public final class TorrentIdMapper implements e.c.c0.d_2<TorrentListItem, String> {
    public static final TorrentIdMapper INSTANCE = new TorrentIdMapper();

    @Override
    public String a(TorrentListItem item) {
        return item.torrentId;
    }
}
