/*
 * Responds to a speed-dial menu choice by matching the selected item against three resource ids.
 * Add link starts the link activity, and create torrent starts the torrent-creation activity. Open
 * file first requires the fragment's network check to pass and then opens the file manager.
 */
package search.fragment.listeners;

import android.content.Intent;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;

public final class SpeedDialMenuListener implements SpeedDialView.OnActionSelectedListener {

    public final SearchFragment fragment;

    @Override
    public final boolean onActionSelected(SpeedDialActionItem actionItem) {
        if (actionItem.k == R.id.main_fab_add_link) {
            fragment.startActivity(new Intent(fragment.p(), AddLinkActivity.class));
        } else if (actionItem.k == R.id.main_fab_open_file) {
            // A failed network check returns true immediately, skipping the closing call at the
            // end.
            if (!fragment.checkNetwork()) return true;
            fragment.openFileManager();
        } else {
            // Any id other than the three known ones returns false without touching the speed
            // dial.
            if (actionItem.k != R.id.main_fab_create_torrent) return false;
            fragment.startActivity(new Intent(fragment.p(), CreateTorrentActivity.class));
        }

        // Reached only after one of the three actions has run.
        fragment.binding.speedDial.d();
        return true;
    }

    public SpeedDialMenuListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
