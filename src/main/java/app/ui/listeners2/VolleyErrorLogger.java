/*
 * Volley error listener that writes each network error to the error log under the Exception tag;
 * one shared stateless instance is used.
 */
package app.ui.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

/**
 * Класс для вывода ошибок сети в лог.
 */
public final class VolleyErrorLogger implements Response.ErrorListener {

    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Log.e("Exception", "Volley exception " + volleyError);
    }

}
