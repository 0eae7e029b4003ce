/*
 * Handles taps on the main screen's speed dial actions. It starts the add-link or create-torrent
 * screen, or opens a file manager once the internet check passes.
 */
package app.main.listeners;

import android.content.Intent;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;
import com.belvodor.downloader.ui.main.MainFragment;

public final class SpeedDialActionHandler implements SpeedDialView.OnActionSelectedListener {

    public final MainFragment fragment;

    public SpeedDialActionHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onActionSelected(SpeedDialActionItem actionItem) {
        // Returning true marks the action as handled. An unrecognised id returns false and skips
        // the speedDialView.d() call.
        int id = actionItem.getId();
        if (id == R.id.main_fab_add_link) {
            fragment.startActivity(new Intent(fragment.mActivity, AddLinkActivity.class));

        } else if (id == R.id.main_fab_open_file) {
            // Without a connection the method returns true at once, skipping both the file manager
            // and the speedDialView.d() call below.
            if (!fragment.ensureInternetConnection()) {
                return true;
            }
            fragment.openFileManager();

        } else if (id == R.id.main_fab_create_torrent) {
            fragment.startActivity(new Intent(fragment.p(), CreateTorrentActivity.class));

        } else {
            return false;
        }
        fragment.binding.speedDialView.d();
        return true;
    }

}
