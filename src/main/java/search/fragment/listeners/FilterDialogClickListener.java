/*
 * Opens a sort-order dialog on click, but only when the fragment already holds sorted results. The
 * saved "SORTING" preference decides which of four radio buttons starts checked. Each button then
 * gets a checked-change listener and a click listener. The click listener stores the chosen order,
 * re-sorts the results and closes the dialog. Before it is shown, the dialog window is widened to
 * most of the display width.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import app.rating.PrefsHelper;
import com.belvodor.downloader.R;

public final class FilterDialogClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    @Override
    public final void onClick(View view) {
        // With null or empty sortedResults there is nothing to reorder, so the click does nothing.
        if (fragment.sortedResults != null && !fragment.sortedResults.isEmpty()) {
            Dialog dialog = new Dialog(fragment.p());
            dialog.setContentView(R.layout.include_layout_filter);
            RadioButton btnSizeASE = dialog.findViewById(R.id.btnSizeASE);
            RadioButton btnSizeDESC = dialog.findViewById(R.id.btnSizeDESC);
            RadioButton btnSeederASE = dialog.findViewById(R.id.btnSeederASE);
            RadioButton btnSeederDESC = dialog.findViewById(R.id.btnSeederDESC);
            // With no saved value, SeederDESC is used. A stored value that matches none of the
            // four cases leaves every button as the layout defines it.
            String sorting = (String) PrefsHelper.getPref("SORTING", "SeederDESC");
            switch (sorting) {
                case "SizeASE":
                    btnSizeASE.setChecked(true);
                    btnSizeDESC.setChecked(false);
                    btnSeederASE.setChecked(false);
                    btnSeederDESC.setChecked(false);
                    break;
                case "SizeDESC":
                    btnSizeASE.setChecked(false);
                    btnSizeDESC.setChecked(true);
                    btnSeederASE.setChecked(false);
                    btnSeederDESC.setChecked(false);
                    break;
                case "SeederASE":
                    btnSizeASE.setChecked(false);
                    btnSizeDESC.setChecked(false);
                    btnSeederASE.setChecked(true);
                    btnSeederDESC.setChecked(false);
                    break;
                case "SeederDESC":
                    btnSizeASE.setChecked(false);
                    btnSizeDESC.setChecked(false);
                    btnSeederASE.setChecked(false);
                    btnSeederDESC.setChecked(true);
                    break;
            }

            // Listeners are attached only after the setChecked calls above, so restoring the saved
            // choice does not fire a click or trigger a re-sort.
            btnSizeASE.setOnCheckedChangeListener(new RadioClickForwarder(btnSizeASE));
            btnSizeASE.setOnClickListener(new SizeAscClickListener(fragment, dialog));
            btnSizeDESC.setOnCheckedChangeListener(new RadioClickForwarder(btnSizeDESC));
            btnSizeDESC.setOnClickListener(new SizeDescClickListener(fragment, dialog));
            btnSeederASE.setOnCheckedChangeListener(new RadioClickListener(btnSeederASE));

            btnSeederASE.setOnClickListener(new SeederAscClickListener(fragment, dialog));
            btnSeederDESC.setOnCheckedChangeListener(new RadioClickForwarder(btnSeederDESC));
            btnSeederDESC.setOnClickListener(new SeederDescClickListener(fragment, dialog));
            // The width is derived from the display. For example, a 1080 px wide display gives
            // (int)(1080 * 0.95) = 1026 px, while the height wraps the content.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            fragment.m().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayWidth = displayMetrics.widthPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
            // copyFrom keeps the window's current attributes, so only the width and height set
            // below change.
            layoutParams.copyFrom(windowAttributes);
            int dialogWindowWidth = (int) ((float) displayWidth * 0.95F);
            layoutParams.width = dialogWindowWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The attributes are applied before show() so the dialog opens at the new size.
            dialog.getWindow().setAttributes(layoutParams);
            dialog.show();
        }

    }

    public FilterDialogClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
