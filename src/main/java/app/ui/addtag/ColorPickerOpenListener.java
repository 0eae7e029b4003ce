/*
 * Opens a ColorPickerDialog when the tag dialog's root layout is clicked. The picker preselects
 * the view model's current color and offers the material presets, custom colors and shades, with
 * alpha turned off. The chosen color does not come back through this class.
 */
package app.ui.addtag;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import com.belvodor.downloader.R;

public final class ColorPickerOpenListener implements View.OnClickListener {

    public final AddTagDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        int[] presets = ColorPickerDialog.MATERIAL_COLORS;
        int color = fragment.tagViewModel.state.color;

        FragmentActivity activity = fragment.activity;

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        Bundle bundle = new Bundle();
        // These keys are read back by ColorPickerDialog from its arguments, so they must match its
        // names exactly; Bundle returns defaults for keys it does not hold.
        bundle.putInt("id", 0);
        bundle.putInt("dialogType", 1);
        bundle.putInt("color", color);
        bundle.putIntArray("presets", presets);
        bundle.putBoolean("alpha", false);
        bundle.putBoolean("allowCustom", true);
        bundle.putBoolean("allowPresets", true);
        bundle.putInt("dialogTitle", R.string.cpv_default_title);
        bundle.putBoolean("showColorShades", true);
        bundle.putInt("colorShape", 1);
        bundle.putInt("presetsButtonText", R.string.cpv_presets);
        bundle.putInt("customButtonText", R.string.cpv_custom);
        bundle.putInt("selectedButtonText", R.string.cpv_select);

        colorPickerDialog.setArguments(bundle);
        // Shown through the activity's fragment manager, not the tag dialog's child manager, under
        // the tag color-picker-dialog.
        colorPickerDialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
    }

    public ColorPickerOpenListener(AddTagDialogFragment addTagDialogFragment) {

        this.fragment = addTagDialogFragment;
    }
}
