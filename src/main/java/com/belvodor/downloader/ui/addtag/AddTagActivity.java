/*
 * Hosts the add-tag dialog fragment and acts as its result and color-picker listener. The view
 * model's AddTagState is where a picked color is stored. A back press dismisses the dialog and
 * reports a BACK result, and any dialog result finishes the activity.
 */
package com.belvodor.downloader.ui.addtag;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belvodor.downloader.core.model.data.entity.TagInfo;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.ui.addtag.AddTagDialogFragment;
import app.ui.addtag.AddTagState;
import app.ui.callbacks.DialogResultListener;

public class AddTagActivity extends AppCompatActivity implements DialogResultListener, ColorPickerDialogListener {

    public AddTagDialogFragment addTagDialog;
    public AddTagViewModel viewModel;

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AddTagViewModel.class);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation, for example on rotation, the fragment manager already holds the dialog
        // under the "dialog" tag; reusing it avoids showing a second copy.
        addTagDialog = (AddTagDialogFragment) fm.findFragmentByTag("dialog");
        if (addTagDialog == null) {
            // The initial TagInfo is read from the intent only on first creation and passed on
            // through fragment arguments, which survive recreation.
            TagInfo tagInfo = getIntent().getParcelableExtra("init_info");
            AddTagDialogFragment dialog = new AddTagDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("init_info", tagInfo);
            dialog.setArguments(args);
            addTagDialog = dialog;
            dialog.show(fm, "dialog");
        }
    }
    // endregion

    @Override
    public void onColorSelected(int dialogId, int selectedColorRGB) {
        // Store the picked color and notify observers of the change
        AddTagState state = viewModel.state;
        state.color = selectedColorRGB;
        state.notifyPropertyChanged(2);
    }

    @Override
    public void onDialogDismissed(int dialogId) { }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed before the result is sent, so the listener receives the BACK
        // result after the dialog is closed.
        addTagDialog.dialog.dismiss();
        ((DialogResultListener) addTagDialog.activity).onDialogResult(addTagDialog, new Intent(), DialogResultListener.DialogResult.BACK);
    }

    @Override
    public void onDialogResult(Fragment callBackFragment, Intent data, DialogResultListener.DialogResult result) {
        // Every result, including BACK, ends the activity; the result and data are not inspected.
        finish();
    }
}
