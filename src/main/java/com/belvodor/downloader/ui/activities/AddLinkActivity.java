/*
 * Hosts an AddLinkDialog and closes once a result comes back through onDialogResult. onCreate
 * first looks for a dialog under the tag "add_link_dialog" and creates and shows one only when
 * none is found, so a recreated activity does not stack a second dialog. Back dismisses the
 * dialog's alertDialog and sends a BACK result through the dialog's callback field, cast to
 * DialogResultListener.
 */
package com.belvodor.downloader.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.DialogResultListener;
import d.q.a.l.k.g.AddLinkDialog;

public class AddLinkActivity extends AppCompatActivity implements DialogResultListener {

    public AddLinkDialog addLinkDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        addLinkDialog = (AddLinkDialog) fm.findFragmentByTag("add_link_dialog");
        if (addLinkDialog == null) {
            AddLinkDialog dialog = new AddLinkDialog();
            dialog.setArguments(new Bundle());
            addLinkDialog = dialog;
            dialog.show(fm, "add_link_dialog");
        }
    }

    @Override
    public void onBackPressed() {
        // Close the dialog and report a BACK result to its listener
        AddLinkDialog dialog = addLinkDialog;
        Intent data = new Intent();
        DialogResultListener.DialogResult result = DialogResultListener.DialogResult.BACK;
        dialog.alertDialog.dismiss();
        ((DialogResultListener) dialog.callback).onDialogResult(dialog, data, result);
    }

    @Override
    public void onDialogResult(Fragment fragment, Intent data, DialogResultListener.DialogResult result) {
        // The fragment, data and result are ignored, so any outcome, BACK included, ends the
        // activity.
        finish();
    }
}
