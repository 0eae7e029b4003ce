package app.ui.addtag;

import android.content.Intent;
import android.view.View;

import app.ui.callbacks.DialogResultListener;

import java.util.Objects;

public final class CancelClickListener implements View.OnClickListener {

    public final AddTagDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        AddTagDialogFragment fragment = this.fragment;

        Objects.requireNonNull(fragment);
        Intent intent = new Intent();
        DialogResultListener.DialogResult dialogResult = DialogResultListener.DialogResult.CANCEL;

        // The dialog is dismissed first, then CANCEL is reported with an empty Intent. The host
        // must implement DialogResultListener, or the cast throws.
        fragment.dialog.dismiss();

        ((DialogResultListener) fragment.activity).onDialogResult(fragment, intent, dialogResult);
    }

    public CancelClickListener(AddTagDialogFragment addTagDialogFragment) {
        this.fragment = addTagDialogFragment;
    }
}
