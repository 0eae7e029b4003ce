/*
 * Retry button of the offline dialog: it posts a fresh connectivity check to the main thread after
 * a short pause instead of checking at once.
 */
package app.torrent.core.ui.main;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belvodor.downloader.ui.main.MainFragment;

/**
 * "Try again" on the no-internet dialog: closes it and checks the network again 200 ms later
 * (a new dialog shows while still offline).
 */
public final class RetryInternetListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;

    public RetryInternetListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The boolean result is discarded; the check's own side effect decides what the user sees.
        new Handler(Looper.getMainLooper()).postDelayed(fragment::ensureInternetConnection, 200L);
    }
}
