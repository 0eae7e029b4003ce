/*
 * Watches the search box and requests query suggestions while the user types. Before each change,
 * the suggestion list is made visible. After the change, either an HTTP request is queued on the
 * fragment's request queue, or the list is hidden and recentSearches is cleared. Responses go to a
 * SuggestionResponseListener that holds the adapter, and errors go to the shared
 * VolleyErrorListener instance.
 */
package search.fragment.listeners;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;

import app.search.listeners.SuggestionAdapter;

public class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public final SuggestionAdapter adapter;

    public SearchTextWatcher(SearchFragment fragment, SuggestionAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before onTextChanged, so the GONE set there for deletions is the state that
        // remains.
        fragment.binding.suggestionList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("SearchFragment_2_0_TAG", "onTextChanged: " + count);
        // count is the number of characters just inserted, so any deletion gives 0. Removing even
        // one character clears recentSearches and hides the list, not only emptying the field.
        if (count == 0) {
            fragment.recentSearches.clear();
            fragment.binding.suggestionList.setVisibility(View.GONE);
        } else {
            RequestQueue queue = fragment.requestQueue;
            // the typed text is encoded so that characters like '&' or '#' stay part of the query
            String url = String.format("https://suggestqueries.google.com/complete/search?client=firefox&q=%s", Uri.encode(s.toString()));
            JsonArrayRequest request = new JsonArrayRequest(url, new SuggestionResponseListener(this, adapter), VolleyErrorListener.INSTANCE);
            // Each insertion queues its own request, and earlier requests are left in the queue.
            queue.add(request);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
