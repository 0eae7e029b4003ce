package search.fragment.listeners;

import android.app.Dialog;

/**
 * Runnable that dismisses the dialog given at construction.
 */
public class DismissDialogTaskD implements Runnable {
    public final Dialog dialog;

    public DismissDialogTaskD(SearchFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
