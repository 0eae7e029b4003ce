/*
 * Back-key handler for the tag dialog: on key down it dismisses the dialog and reports BACK with
 * an empty Intent to the host activity, which must implement DialogResultListener.
 */
package app.ui.addtag;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import app.ui.callbacks.DialogResultListener;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final AddTagDialogFragment fragment;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys are left to the dialog's default handling.
            return false;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.dialog.dismiss();
            ((DialogResultListener) fragment.activity).onDialogResult(fragment, new Intent(), DialogResultListener.DialogResult.BACK);
        }
        // Returning true for both down and up consumes every back event, so the dialog's own
        // cancel handling never runs.
        return true;
    }

    public BackKeyListener(AddTagDialogFragment addTagDialogFragment) {
        this.fragment = addTagDialogFragment;
    }
}
