package search.fragment.listeners;

import android.app.Dialog;

/**
 * Runnable that dismisses the dialog given at construction.
 */
public class DismissDialogTaskC implements Runnable {
    public final Dialog dialog;

    public DismissDialogTaskC(SearchFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
