/*
 * Host callback for a closing dialog fragment, given the fragment, a result Intent and one of
 * three outcomes.
 */
package app.ui.callbacks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The host of a dialog fragment, told how the dialog ended.
 */
public interface DialogResultListener {

    enum DialogResult {
        OK, CANCEL, BACK
    }

    void onDialogResult(Fragment fragment, Intent data, DialogResult result);
}
