package app.torrent.core.ui.main;

import com.belvodor.downloader.ui.main.MainFragment;

import app.torrents.core.utils.common.TorrentUtils;

/**
 * When the details close in the two-pane layout, no row stays marked as open.
 */
public final class DetailsClosedConsumer implements e.c.c0.c_2<Boolean> {
    public final MainFragment fragment;

    public DetailsClosedConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Boolean closed) {
        if (TorrentUtils.isTwoPane(fragment.mActivity)) {
            fragment.adapter.setFilter(null);
        }
    }
}
