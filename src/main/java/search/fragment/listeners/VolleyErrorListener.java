package search.fragment.listeners;

import android.util.Log;

/**
 * Only logs Volley failures; it never reports them to the user.
 */
public final class VolleyErrorListener implements d.c.b.q.a {
    public static final VolleyErrorListener INSTANCE = new VolleyErrorListener();

    @Override
    public final void a(d.c.b.u volleyError) {
        Log.e("Exception", "Volley exception " + volleyError);
    }
}
