/*
 * Click handler that closes the dialog it was given and then starts the link-entry activity, using
 * the search fragment as the launcher.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.activities.AddLinkActivity;

public class AddLinkClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final Dialog dialog;

    public AddLinkClickListener(SearchFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Dismissed before the launch so the dialog is not left open behind the new screen.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.p(), AddLinkActivity.class));
    }
}
