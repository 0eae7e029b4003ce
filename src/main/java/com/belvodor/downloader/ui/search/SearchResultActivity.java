/*
 * Shows the results held in the static TorrentUtils.searchResults in a plain vertical list built
 * in code, with no layout file; SearchResultAdapter handles the rows. The static field is read
 * once, in onCreate.
 */
package com.belvodor.downloader.ui.search;

import android.os.Bundle;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.listeners.SearchResultAdapter;
import app.torrents.core.utils.common.TorrentUtils;

/** The older search screen's results (TorrentUtils.searchResults); a tap opens the add screen. */
public class SearchResultActivity extends androidx.appcompat.app.AppCompatActivity {

    public RecyclerView recyclerView;
    public SearchResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter(this,
                TorrentUtils.searchResults != null ? TorrentUtils.searchResults : new ArrayList<>());
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
