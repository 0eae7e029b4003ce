/*
 * Error consumer for the torrent list stream in FinishFragment.onStart; it logs the message, and
 * the stream then ends with no retry.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import android.util.Log;

public final class LoadErrorLogger implements Consumer<Throwable> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    @Override
    public void accept(Throwable error) {
        Log.e("TAG", "Getting torrent info list error: " + error.getMessage());
    }
}
