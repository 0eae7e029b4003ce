/*
 * Sort-button handler for size descending, following the same steps as the other three sort
 * handlers.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.rating.PrefsHelper;

/**
 * Saves the size-descending preference, re-sorts the results, then closes the dialog.
 */
public final class SizeDescClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final Dialog dialog;

    public SizeDescClickListener(SearchFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // "SizeDESC" is also the last entry of SortingPreference.VALUES, so the settings screen
        // shows this choice too.
        PrefsHelper.putPref("SORTING", "SizeDESC");
        // Runs immediately, because onClick is already on the UI thread.
        fragment.activity.runOnUiThread(new ShowDialogTask(fragment));
        fragment.sortResults(fragment.results);
        // DismissDialogTask closes the dialog 200 ms later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogTask(fragment, dialog), 200L);
    }
}
