package app.search.listeners;

import android.view.View;

import app.torrent.client.ui.query.fragment.QueryFragment;

public final class SetQueryClickListener implements View.OnClickListener {

    public final SearchResultsAdapter host;
    public final TorrentItem item;

    public SetQueryClickListener(SearchResultsAdapter host, TorrentItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The cast needs the adapter's listener to be a QueryFragment, or it throws
        // ClassCastException.
        QueryFragment fragment = (QueryFragment) host.listener;
        // The magnet is stored on the fragment before the handler is triggered.
        fragment.selectedMagnet = item.magnet;
        fragment.magnetHandler.e();
    }

}
