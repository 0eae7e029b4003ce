/*
 * Shared listener that logs a failed Volley request under the Exception tag with the error's text;
 * nothing is shown to the user.
 */
package search.fragment.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public static final VolleyErrorListener INSTANCE = new VolleyErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("Exception", "Volley exception " + volleyError);
    }
}
