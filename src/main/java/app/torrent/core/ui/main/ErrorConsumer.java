package app.torrent.core.ui.main;

import android.util.Log;

/**
 * Logs a failure of the downloading list's stream.
 */
public final class ErrorConsumer implements e.c.c0.c_2<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void d(Throwable error) {
        Log.e("MainFragment", "Getting torrent info list error: " + error.getMessage());
    }
}
