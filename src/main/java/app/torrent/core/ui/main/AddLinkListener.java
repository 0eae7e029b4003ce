/*
 * Click handler for one entry of the main fragment's options dialog; it keeps the fragment and
 * dialog it was built with and ignores the clicked view.
 */
package app.torrent.core.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Closes the options sheet, then opens AddLinkActivity.
 */
public final class AddLinkListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;

    public AddLinkListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first leaves the dialog closed even if the launch throws.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.p(), AddLinkActivity.class));
    }
}
