// Stand-in for Material Components (not served here): MaterialAlertDialogBuilder, the appcompat AlertDialog builder.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
