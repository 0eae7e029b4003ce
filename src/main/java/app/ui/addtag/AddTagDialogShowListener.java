/*
 * Once the dialog is shown, replaces the positive and negative button click handlers with
 * SaveTagClickListener and CancelClickListener; AlertDialog only has its buttons after show, which
 * is why this runs in onShow.
 */
package app.ui.addtag;

import android.content.DialogInterface;

public final class AddTagDialogShowListener implements DialogInterface.OnShowListener {

    public final AddTagDialogFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveTagClickListener(fragment));
        fragment.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(fragment));
    }

    public AddTagDialogShowListener(AddTagDialogFragment addTagDialogFragment) {

        this.fragment = addTagDialogFragment;
    }
}
