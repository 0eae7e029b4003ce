/*
 * Success callback of the save: dismisses the tag dialog and reports OK to the host activity
 * through DialogResultListener. It runs on the main thread because SaveTagClickListener observes
 * there.
 */
package app.ui.addtag;

import io.reactivex.functions.Action;

import android.content.Intent;

import app.ui.callbacks.DialogResultListener;

public final class SaveTagAction implements Action {

    public final AddTagDialogFragment fragment;

    @Override
    public final void run() {
        fragment.dialog.dismiss();

        ((DialogResultListener) fragment.activity).onDialogResult(fragment, new Intent(), DialogResultListener.DialogResult.OK);
    }

    public SaveTagAction(AddTagDialogFragment addTagDialogFragment) {

        this.fragment = addTagDialogFragment;
    }
}
