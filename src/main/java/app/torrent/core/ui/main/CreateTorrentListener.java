/*
 * Click handler bound to the main fragment and its options dialog; it acts only on click and
 * ignores the clicked view.
 */
package app.torrent.core.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;
import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Closes the options sheet, then opens CreateTorrentActivity.
 */
public final class CreateTorrentListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;

    public CreateTorrentListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes before the launch, so returning from CreateTorrentActivity shows the
        // list, not the sheet.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.p(), CreateTorrentActivity.class));
    }
}
