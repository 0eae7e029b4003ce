/*
 * Takes its fragment and sort dialog at construction. On a click it uses local copies of both and
 * runs the sort handlers' common sequence: store the choice, show progress, sort, then dismiss the
 * dialog after a delay.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.rating.PrefsHelper;

import java.util.Objects;

/**
 * Saves the size-ascending preference, re-sorts the results, then closes the dialog.
 */
public final class SizeAscClickListener implements View.OnClickListener {
    public SizeAscClickListener(SearchFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SearchFragment fragment = this.host;
        Dialog sortDialog = this.dialog;
        // Fails at once with NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(fragment);
        // Written before sortResults, which reads it back. The value has to match the switch case
        // spelling exactly.
        PrefsHelper.putPref("SORTING", "SizeASE");
        // Called from onClick on the UI thread, so the progress task runs right away, before
        // sorting.
        fragment.activity.runOnUiThread(new ShowProgressRunnable(fragment));
        fragment.sortResults(fragment.results);
        // Dismissed 200 ms later instead of right away.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogTask(fragment, sortDialog), 200L);
    }

    /**
     * Both fields are set only by the constructor.
     */
    public final Dialog dialog;
    public final SearchFragment host;
}
