/*
 * Volley string request that sends the search query as a form parameter named query, with an
 * Api-key header taken from the apiKey preference.
 */
package search.fragment.listeners;

import app.rating.PrefsHelper;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchRequest extends StringRequest {

    public final String query;

    public SearchRequest(SearchFragment listener, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String query) {
        super(method, url, responseListener, errorListener);
        this.query = query;
    }

    /**
     * Volley uses these params to build the body of a POST, so the query travels form-encoded
     * rather than in the url.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("query", query);

        return params;
    }

    /**
     * Built fresh on every call, so the current apiKey preference is read each time.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Api-key", (String) PrefsHelper.getPref("apiKey", ""));
        return params;
    }

}
