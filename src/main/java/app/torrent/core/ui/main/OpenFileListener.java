/*
 * Options dialog entry that guards the file chooser behind a connectivity check, always closing
 * the dialog first.
 */
package app.torrent.core.ui.main;

import android.app.Dialog;
import android.view.View;

import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Closes the options sheet, then opens the .torrent file chooser when the network is up.
 */
public final class OpenFileListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;

    public OpenFileListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // When the fragment reports no connection the chooser is skipped; the tap is not
        // remembered for later.
        if (fragment.ensureInternetConnection()) {
            fragment.openFileManager();
        }
    }
}
