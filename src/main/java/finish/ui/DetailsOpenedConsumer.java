/*
 * Starts the details activity for an opened torrent id, passed as the torrent_id extra, and only
 * in single-pane layout; in two-pane layout the event starts nothing.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import android.content.Intent;

import app.torrents.core.utils.common.TorrentUtils;

import com.belvodor.downloader.ui.detailtorrent.DetailTorrentActivity;

public final class DetailsOpenedConsumer implements Consumer<String> {
    public final FinishFragment fragment;

    public DetailsOpenedConsumer(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String torrentId) {
        // detailsOpening blocks a second launch from repeated clicks until FinishFragment.onResume
        // clears it on return.
        if (!fragment.detailsOpening && !TorrentUtils.isTwoPane(fragment.m())) {
            // The flag is set before startActivity, so a second event that arrives before the
            // activity appears fails the check above.
            fragment.detailsOpening = true;
            Intent intent = new Intent(fragment.m(), DetailTorrentActivity.class);
            intent.putExtra("torrent_id", torrentId);
            fragment.startActivity(intent);
        }
    }
}
