/*
 * Handles the retry tap on the no-internet dialog: it closes that dialog, then reruns the network
 * check 200 ms later on the main looper, which opens a new dialog if the device is still offline.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Objects;

public final class DismissDialogClickListener implements View.OnClickListener {
    public DismissDialogClickListener(SearchFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SearchFragment host   = this.fragment;
        Objects.requireNonNull(host);
        dialog.dismiss();
        // The delay lets the dismissal finish before a possible new dialog appears.
        new Handler(Looper.getMainLooper()).postDelayed(new CheckConnectionRunnable(host), 200L);
    }

    public final Dialog dialog;
    public final SearchFragment fragment;
}
