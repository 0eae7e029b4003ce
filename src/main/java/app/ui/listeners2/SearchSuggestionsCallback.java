/*
 * Volley response listener for search suggestions. It takes the array at index 1 of the response
 * and replaces the home activity's pending suggestion list with its strings. It then attaches a
 * new adapter over that list to the search autocomplete field.
 */
package app.ui.listeners2;

import com.android.volley.Response;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;

import org.json.JSONArray;

/**
 * Класс для обработки ответов на запрос подсказок к поиску.
 */
public final class SearchSuggestionsCallback implements Response.Listener {

    /**
     * Ссылка на хост.
     */
    public final HomeSearchTextWatcher host;

    /**
     * Конструктор.
     *
     * @param h хост
     */
    public SearchSuggestionsCallback(final HomeSearchTextWatcher h) {
        host = h;
    }

    @Override
    public void onResponse(final Object response) {
        HomeSearchTextWatcher hst = host;
        JSONArray jsonArray = (JSONArray) response;
        try {
            // A response with no array at index 1 throws here, before the list is cleared, so the
            // previous suggestions stay in place.
            JSONArray hints = jsonArray.getJSONArray(1);
            hst.homeActivity.pendingItems.clear();
            for (int i = 0; i < hints.length(); i++) {
                // If getString fails partway through, the list keeps the hints added so far, but
                // no new adapter is set.
                hst.homeActivity.pendingItems.add(hints.getString(i));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    hst.homeActivity, R.layout.custom_search_spinner_item,
                    R.id.txtSuggestion, hst.homeActivity.pendingItems);
            HomeActivity.binding.searchAutoComplete.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
    }

}
