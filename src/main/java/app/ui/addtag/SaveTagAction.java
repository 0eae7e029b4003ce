package app.ui.addtag;

import io.reactivex.functions.Action;

import android.content.Intent;

import app.ui.callbacks.DialogResultListener;

import java.util.Objects;

public final class SaveTagAction implements Action {

    public final AddTagDialogFragment fragment;

    @Override
    public final void run() {
        AddTagDialogFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent();
        DialogResultListener.DialogResult dialogResult = DialogResultListener.DialogResult.OK;
        fragment.dialog.dismiss();

        ((DialogResultListener) fragment.activity).onDialogResult(fragment, intent, dialogResult);
    }

    public SaveTagAction(AddTagDialogFragment addTagDialogFragment) {

        this.fragment = addTagDialogFragment;
    }
}
