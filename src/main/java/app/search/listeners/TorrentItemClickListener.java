/*
 * Click handler for a search result: it records the tapped result's magnet on the SearchFragment
 * and then calls show() on that fragment's adManager.
 */
package app.search.listeners;

import android.view.View;

import search.fragment.listeners.SearchFragment;

public final class TorrentItemClickListener implements View.OnClickListener {

    public final SearchResultsAdapter host;
    /**
     * Fixed at construction, so a click always uses the result this listener was created for.
     */
    public final TorrentItem item;

    public TorrentItemClickListener(SearchResultsAdapter host, TorrentItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The cast needs the adapter's listener to be a SearchFragment, or it throws
        // ClassCastException.
        SearchFragment fragment = (SearchFragment) host.listener;
        // The magnet is stored on the fragment before the handler is triggered.
        fragment.currentUrl = item.magnet;
        fragment.adManager.show();
    }

}
