/*
 * Click handler that closes the dialog it was given and then starts the torrent-creation activity,
 * using the search fragment to launch it.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;

public class CreateTorrentClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final Dialog dialog;

    public CreateTorrentClickListener(SearchFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // The dialog is closed first, so it is already gone whether or not the launch succeeds.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.p(), CreateTorrentActivity.class));
    }
}
