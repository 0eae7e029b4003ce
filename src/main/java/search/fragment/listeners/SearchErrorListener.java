/*
 * Volley's failure callback for a SearchFragment's request; it closes the dialog held in the
 * fragment's public progressDialog field.
 */
package search.fragment.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed search request: logs it, tells the user and closes the progress dialog.
 */
public final class SearchErrorListener implements Response.ErrorListener {
    public final SearchFragment fragment;

    public SearchErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Exception", "Volley exception " + error);
        // When m() returns null the toast is skipped, but the logging above and the dismissal
        // below still run.
        if (fragment.m() != null) {
            Toast.makeText(fragment.m(), "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
        }
        // The dialog may not have been created yet, hence the null check.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
