/*
 * Opens a search result on tap. It shows a progress dialog and queues a GET request for the
 * result's detail page, which DetailPageResponseListener handles on success and
 * SearchErrorListener on failure.
 */
package app.search.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class SearchResultClickListener implements View.OnClickListener {

    public final SearchResultAdapter adapter;
    public final int position;

    public SearchResultClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SearchResult item = adapter.results.get(position);
        // Stored on the adapter so the response or error listener can dismiss it when the request
        // ends.
        adapter.progressDialog = new ProgressDialog(adapter.activity);
        adapter.progressDialog.setTitle("Wait");
        adapter.progressDialog.setMessage("Please Wait While Featching Data");
        adapter.progressDialog.show();

        String link = item.link;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, link,
                new DetailPageResponseListener(adapter, item, position),
                new SearchErrorListener(adapter)
        );
        // Sets an initial timeout of 12500 ms, up to 3 retries and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                12500,
                3,
                1.0f
        ));
        adapter.requestQueue.add(stringRequest);
    }

}
