/*
 * Handles the downloaded detail page of a search result. It extracts the link, closes the progress
 * dialog and opens the add-torrent screen with the link as the "uri" extra.
 */
package app.search.listeners;

import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;

public class DetailPageResponseListener implements Response.Listener {

    public final SearchResultAdapter adapter;
    public final SearchResult item;
    public final int position;

    public DetailPageResponseListener(SearchResultAdapter adapter, SearchResult item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResponse(Object r) {
        String response = r.toString();
        // Takes the magnet link from the detail page's download block
        String data = org.jsoup.Jsoup.parse(response).select("div.download").select("a").attr("href");
        // Keeps only the text before the first "&dn", so "x?a=1&dn=name" becomes "x?a=1". The
        // result is also stored as the item's description.
        item.description = data.split("&dn")[0];

        adapter.progressDialog.dismiss();
        Uri uri = Uri.parse(item.description);
        Intent i = new Intent(adapter.activity, AddTorrentActivity.class);
        i.putExtra("uri", uri);
        adapter.activity.startActivity(i);
    }

}
