/*
 * Fetches search suggestions as the user types. Each text change URL-encodes the whole current
 * text and queues a JSON-array request to a public suggestion service. SearchSuggestionsCallback
 * handles the reply and VolleyErrorLogger handles failures.
 */
package app.ui.listeners2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.belvodor.downloader.ui.activities.HomeActivity;

public class HomeSearchTextWatcher implements TextWatcher {

    public final HomeActivity homeActivity;
    /** One queue for the box's suggestion requests. */
    public final RequestQueue queue;

    @Override 
    public void afterTextChanged(Editable editable) {

    }

    @Override 
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Log.i("HomeActvityTAG", "beforeTextChanged:S "+start);
        Log.i("HomeActvityTAG", "beforeTextChanged:C "+count);
        Log.i("HomeActvityTAG", "beforeTextChanged:A "+after);

    }


    @Override 
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every change queues its own request, so typing abc sends three requests, for a, ab and
        // abc, and Volley may deliver their replies in any order.
        this.queue.add(new JsonArrayRequest("https://suggestqueries.google.com/complete/search?client=firefox&q=" + Uri.encode(String.valueOf(charSequence)), new SearchSuggestionsCallback(this), VolleyErrorLogger.INSTANCE));
    }

    public HomeSearchTextWatcher(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        // Built once per watcher from the activity context and reused for every keystroke.
        this.queue = Volley.newRequestQueue(homeActivity);
    }
}
