// Stand-in for the leinardi speed-dial library (not served here): SpeedDialView, a round main button that opens and closes a column of labelled actions; a tapped action goes to the OnActionSelectedListener.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class SpeedDialView extends LinearLayout {
    public interface OnActionSelectedListener {
        boolean onActionSelected(SpeedDialActionItem actionItem);
    }

    public final List<View> l_2 = new ArrayList<>();
    private final TextView mainButton;
    private OnActionSelectedListener listener;
    private boolean open;

    public SpeedDialView(Context context) {
        this(context, null);
    }

    public SpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        // A TextView takes the place of the library's FloatingActionButton main button, so the
        // open and closed states show as + and × text instead of a rotating icon.
        mainButton = new TextView(context);
        mainButton.setText("+");
        mainButton.setTextColor(0xFFFFFFFF);
        mainButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mainButton.setGravity(Gravity.CENTER);
        ShapeDrawable round = new ShapeDrawable(new OvalShape());
        TypedValue accent = new TypedValue();
        round.getPaint().setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF2196F3);
        mainButton.setBackground(round);
        int size = dp(56);
        LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(dp(8), dp(8), dp(8), dp(8));
        addView(mainButton, lp);
        mainButton.setOnClickListener(v -> {
            if (open) close();
            else open();
        });
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void b(SpeedDialActionItem item, int index, boolean animate) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        View.OnClickListener select = v -> {
            if (listener == null || !listener.onActionSelected(item)) close();
        };
        if (item.labelRes != 0) {
            TextView label = new TextView(getContext());
            label.setText(item.labelRes);
            label.setTextColor(item.labelColor == Integer.MIN_VALUE ? 0xFFFFFFFF : item.labelColor);
            float r = dp(4);
            ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
            bg.getPaint().setColor(0xE0303030);
            label.setBackground(bg);
            label.setPadding(dp(8), dp(4), dp(8), dp(4));
            label.setOnClickListener(select);
            row.addView(label);
        }
        FloatingActionButton fab = new FloatingActionButton(getContext());
        fab.setPadding(dp(8), dp(8), dp(8), dp(8));
        fab.setImageResource(item.drawableRes);
        fab.setOnClickListener(select);
        LayoutParams fabParams = new LayoutParams(dp(40), dp(40));
        fabParams.setMargins(dp(16), dp(4), dp(16), dp(4));
        row.addView(fab, fabParams);
        // The animate flag is never read, so a new row is shown or hidden at once, where the
        // library can animate it in.
        row.setVisibility(open ? VISIBLE : GONE);
        l_2.add(index, row);
        addView(row, index, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        this.listener = listener;
    }

    public void open() {
        setOpen(true);
    }

    public void close() {
        setOpen(false);
    }

    public void d() {
        close();
    }

    private void setOpen(boolean open) {
        this.open = open;
        // Rows switch at once, while the library animates them and shows or hides a linked
        // overlay.
        for (View row : l_2) row.setVisibility(open ? VISIBLE : GONE);
        mainButton.setText(open ? "\u00d7" : "+");
    }
}
