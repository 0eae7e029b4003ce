/*
 * Cancel button handler: dismisses the tag dialog and reports CANCEL with an empty Intent to the
 * host activity, which is cast to DialogResultListener.
 */
package app.ui.addtag;

import android.content.Intent;
import android.view.View;

import app.ui.callbacks.DialogResultListener;

public final class CancelClickListener implements View.OnClickListener {

    public final AddTagDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dialog.dismiss();

        ((DialogResultListener) fragment.activity).onDialogResult(fragment, new Intent(), DialogResultListener.DialogResult.CANCEL);
    }

    public CancelClickListener(AddTagDialogFragment addTagDialogFragment) {
        this.fragment = addTagDialogFragment;
    }
}
