/*
 * Rx subscriber that reacts to the details pane closing by clearing the list adapter's filter, but
 * only when the screen is in two-pane mode.
 */
package app.torrent.core.ui.main;

import io.reactivex.functions.Consumer;

import com.belvodor.downloader.ui.main.MainFragment;

import app.torrents.core.utils.common.TorrentUtils;

/**
 * When the details close in the two-pane layout, no row stays marked as open.
 */
public final class DetailsClosedConsumer implements Consumer<Boolean> {
    public final MainFragment fragment;

    public DetailsClosedConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean closed) {
        if (TorrentUtils.isTwoPane(fragment.mActivity)) {
            fragment.adapter.setFilter(null);
        }
    }
}
