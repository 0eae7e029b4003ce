// Stand-in for Material Components (not served here): MaterialAlertDialogBuilder, the appcompat AlertDialog builder (params field a_4, a() create).
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
