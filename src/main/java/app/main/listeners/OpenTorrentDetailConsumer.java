/*
 * Rx consumer that opens the torrent detail screen and passes the received torrent id as the
 * "torrent_id" intent extra.
 */
package app.main.listeners;

import android.content.Intent;

import app.torrents.core.utils.common.TorrentUtils;

import com.belvodor.downloader.ui.detailtorrent.DetailTorrentActivity;
import com.belvodor.downloader.ui.main.MainFragment;

import io.reactivex.functions.Consumer;

public final class OpenTorrentDetailConsumer implements Consumer<String> {

    public final MainFragment fragment;

    public OpenTorrentDetailConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String torrentId) {
        // When TorrentUtils.isUnavailable reports true for the context from fragment.m(), the
        // method returns here and no activity is started.
        if (TorrentUtils.isUnavailable(fragment.m())) {
            return;
        }
        Intent detailActivity = new Intent(fragment.m(), DetailTorrentActivity.class);
        detailActivity.putExtra("torrent_id", torrentId);
        fragment.startActivity(detailActivity);
    }

}
