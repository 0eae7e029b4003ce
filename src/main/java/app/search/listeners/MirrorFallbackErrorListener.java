/*
 * Reacts to failed search requests by stepping through a fallback sequence kept in two
 * SearchFragment flags. The first failure, with hasSearched false, retries on one mirror and sets
 * hasSearched while clearing isSearching. The next failure, with isSearching false, retries on a
 * second mirror and sets isSearching. Once both flags are true, a failure shows the error text and
 * closes the progress dialog.
 */
package app.search.listeners;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

/**
 * Retries the search on each fallback mirror once before showing the error.
 */
public final class MirrorFallbackErrorListener implements Response.ErrorListener {

    public final SearchFragment activity;
    public final String query;

    public MirrorFallbackErrorListener(SearchFragment activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (activity.hasSearched && activity.isSearching) {
            activity.errorText.setVisibility(View.VISIBLE);
            Log.e("Exception", "Volley exception " + error);
            activity.progressDialog.dismiss();

        } else if (!activity.hasSearched) {
            // The flags change only after performSearch returns, so an encoding exception leaves
            // them as they were and is only printed.
            try {
                activity.performSearch("https://pietpiraat.org", query);
                activity.hasSearched = true;
                activity.isSearching = false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (!activity.isSearching) {
            try {
                activity.performSearch("https://baypirateproxy.org", query);
                activity.isSearching = true;
                activity.hasSearched = true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}
