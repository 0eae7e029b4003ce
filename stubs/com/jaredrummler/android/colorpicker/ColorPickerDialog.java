// Stand-in for jaredrummler ColorPicker (not served here): ColorPickerDialog, a DialogFragment showing the preset colours (argument "presets", else MATERIAL_COLORS) as swatches; tapping the marked swatch again or the select button reports it to the host activity's ColorPickerDialogListener.
package com.jaredrummler.android.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

public class ColorPickerDialog extends androidx.fragment.app.DialogFragment {
    public static final int[] MATERIAL_COLORS = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107,
            0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF607D8B, 0xFF000000};

    private ColorPickerDialogListener listener;
    private int dialogId;
    private int selected;
    private GridLayout grid;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        dialogId = args.getInt("id");
        selected = args.getInt("color", Color.BLACK);
        int[] presets = args.getIntArray("presets");
        if (presets == null) presets = MATERIAL_COLORS;
        if (m() instanceof ColorPickerDialogListener) listener = (ColorPickerDialogListener) m();

        // Builds only the preset grid, while the library's dialog also offers a custom-colour
        // picker with an alpha slider, which nothing here shows.
        grid = new GridLayout(p());
        grid.setColumnCount(5);
        int size = Math.round(48 * p().getResources().getDisplayMetrics().density);
        for (int color : presets) {
            TextView swatch = new TextView(p());
            ShapeDrawable round = new ShapeDrawable(new OvalShape());
            round.getPaint().setColor(color);
            swatch.setBackground(round);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTag(color);
            swatch.setOnClickListener(v -> {
                if (selected == color) report();
                else mark(color);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(size / 6, size / 6, size / 6, size / 6);
            grid.addView(swatch, lp);
        }
        mark(selected);

        AlertDialog.Builder builder = new AlertDialog.Builder(p()).setView(grid);
        if (args.getInt("dialogTitle") != 0) builder.setTitle(args.getInt("dialogTitle"));
        int select = args.getInt("selectedButtonText");
        builder.setPositiveButton(select != 0 ? p().getString(select) : "Select", (d, w) -> report());
        return builder.create();
    }

    private void mark(int color) {
        selected = color;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView swatch = (TextView) grid.getChildAt(i);
            int c = (Integer) swatch.getTag();
            swatch.setText(c == color ? "\u2713" : null);
            swatch.setTextColor(Color.luminance(c) > 0.5f ? Color.BLACK : Color.WHITE);
        }
    }

    private void report() {
        if (listener != null) listener.onColorSelected(dialogId, selected);
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onDialogDismissed(dialogId);
    }
}
