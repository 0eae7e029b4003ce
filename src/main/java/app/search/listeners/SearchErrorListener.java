/*
 * Handles a failed detail page request: it logs the error, shows a short retry toast and closes
 * the adapter's progress dialog.
 */
package app.search.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchErrorListener implements Response.ErrorListener {

    public final SearchResultAdapter adapter;

    public SearchErrorListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Exception", "Volley exception " + error);
        Toast.makeText(adapter.activity, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT
        ).show();
        // Dismisses whichever dialog the adapter field holds at this moment, which the click
        // listener set when the request started.
        adapter.progressDialog.dismiss();
    }

}
