package search.fragment.listeners;

import android.util.Log;
import android.widget.Toast;

/**
 * A failed search request: logs it, tells the user and closes the progress dialog.
 */
public final class SearchErrorListener implements d.c.b.q.a {
    public final SearchFragment fragment;

    public SearchErrorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.c.b.u error) {
        Log.e("Exception", "Volley exception " + error);
        if (fragment.m() != null) {
            Toast.makeText(fragment.m(), "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
        }
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
