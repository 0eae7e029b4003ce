package finish.ui;

import android.util.Log;

/**
 * Logs only the message, so the stack trace is lost.
 */
public final class LoadErrorLogger implements e.c.c0.c_2<Throwable> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    @Override
    public void d(Throwable error) {
        Log.e("TAG", "Getting torrent info list error: " + error.getMessage());
    }
}
