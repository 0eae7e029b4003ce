/*
 * Runnable that dismisses one dialog when run, so the dismissal can be posted with a delay.
 */
package search.fragment.listeners;

import android.app.Dialog;

public class DismissDialogTask implements Runnable {
    public final Dialog dialog;

    public DismissDialogTask(SearchFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
