/*
 * Rx error consumer that logs a failure to load the torrent list as a warning under the main
 * fragment's tag. It does not rethrow or show anything to the user.
 */
package app.main.listeners;

import android.util.Log;

import com.belvodor.downloader.ui.main.MainFragment;

import io.reactivex.functions.Consumer;

public final class TorrentListErrorLogger implements Consumer<Throwable> {

    public static final TorrentListErrorLogger instance = new TorrentListErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Log.w(MainFragment.TAG, "Getting torrent info list error: " + throwable);
    }

}
