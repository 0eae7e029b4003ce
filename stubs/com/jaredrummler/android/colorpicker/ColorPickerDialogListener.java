// Stand-in for jaredrummler ColorPicker (not served here): ColorPickerDialogListener: onColorSelected(dialogId, color) a colour was chosen, onDialogDismissed(dialogId) the dialog went away.
package com.jaredrummler.android.colorpicker;

public interface ColorPickerDialogListener {
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
