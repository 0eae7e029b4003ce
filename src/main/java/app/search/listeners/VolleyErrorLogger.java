/*
 * Volley error listener that only logs the error under the "Exception" tag. The shared instance
 * holds no state.
 */
package app.search.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {

    public static final VolleyErrorLogger instance = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Exception", "Volley exception " + error);
    }

}
