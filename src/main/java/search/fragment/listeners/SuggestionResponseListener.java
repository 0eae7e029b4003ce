/*
 * Handles a SearchTextWatcher's suggestion reply. It rewrites the recentSearches list of the
 * watcher's fragment from the reply, points the adapter at that same list and then calls a_4.b().
 * The fragment and the adapter end up sharing one list object, so a later change made through
 * either is seen by both.
 */
package search.fragment.listeners;

import android.util.Log;

import com.android.volley.Response;

import app.search.listeners.SuggestionAdapter;

import java.util.Objects;

import org.json.JSONArray;

/**
 * Fills the suggestion list from a JSON array response.
 */
public final class SuggestionResponseListener implements Response.Listener {
    public final SearchTextWatcher watcher;
    public final SuggestionAdapter adapter;

    @Override
    public final void onResponse(Object o) {
        // Volley hands the raw Listener an Object. The cast comes before the try, so a reply of
        // another type is not caught by it.
        JSONArray response = (JSONArray) o;
        // Throws NullPointerException before any list is touched if no watcher was given.
        Objects.requireNonNull(watcher);
        try {
            // Expects element 1 of the response to be an array of strings. Any other shape throws
            // and is only logged.
            JSONArray items = response.getJSONArray(1);
            // Cleared before refilling. If parsing fails partway, the list stays empty or partly
            // filled.
            watcher.fragment.recentSearches.clear();
            // For a reply of ["ab", ["abc", "abd"]], the list becomes ["abc", "abd"]; element 0 is
            // never read.
            for (int index = 0; index < items.length(); ++index) {
                watcher.fragment.recentSearches.add(items.getString(index));
            }

            // The adapter then shares the same list object with the fragment.
            adapter.suggestions = watcher.fragment.recentSearches;
            adapter.a_4.b();
        } catch (Exception e) {
            // Nothing is shown to the user; the error goes only to the log.
            Log.e("Exception", e.toString());
        }
    }

    public SuggestionResponseListener(SearchTextWatcher watcher, SuggestionAdapter adapter) {
        this.watcher = watcher;
        this.adapter = adapter;
    }
}
