package app.ui.listeners2;

import android.util.Log;

/**
 * Класс для вывода ошибок сети в лог.
 */
public final class VolleyErrorLogger implements d.c.b.q.a {

    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public void a(final d.c.b.u volleyError) {
        // Errors are only logged. No retry or user message follows.
        Log.e("Exception", "Volley exception " + volleyError);
    }

}
