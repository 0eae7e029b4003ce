/*
 * Stateless error callback shared through INSTANCE; it logs the throwable's message and never
 * rethrows.
 */
package app.torrent.core.ui.main;

import io.reactivex.functions.Consumer;

import android.util.Log;

/**
 * Logs a failure of the downloading list's stream.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable error) {
        // A throwable without a message logs the text null.
        Log.e("MainFragment", "Getting torrent info list error: " + error.getMessage());
    }
}
