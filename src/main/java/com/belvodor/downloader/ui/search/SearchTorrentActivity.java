/*
 * Puts a SearchFragment into the layout's search_fragment_container and passes it the stored
 * "baseLink" preference as argument "param1", with an empty string when none is stored. The
 * fragment does the searching; the activity only creates it.
 */
package com.belvodor.downloader.ui.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodor.downloader.R;

import app.rating.PrefsHelper;
import app.search.listeners.SearchFragment;

/** The older search screen: hosts the search form, which searches the site at the stored base link. */
public class SearchTorrentActivity extends AppCompatActivity {

    /** A category of the site's search, as the spinner offers it. */
    public static class Category {
        public String name;
        public int id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_torrent);
        // The tag lookup finds the fragment that the fragment manager restored after a
        // re-creation, so only the first onCreate adds one.
        if (getSupportFragmentManager().findFragmentByTag("search_fragment") == null) {
            SearchFragment fragment = new SearchFragment();
            Bundle args = new Bundle();
            // Read once, when the fragment is first created; a later change to "baseLink" does not
            // reach a fragment that already exists.
            args.putString("param1", (String) PrefsHelper.getPref("baseLink", ""));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_fragment_container, fragment, "search_fragment").commit();
        }
    }
}
