// Stand-in for Material Components (not served here): FloatingActionButton as an ImageButton on a round accent-coloured background.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        // Only when no background is given does it draw this oval, which has no shadow, unlike the
        // real elevated button.
        if (!a.hasValue(0)) {
            TypedValue accent = new TypedValue();
            ShapeDrawable round = new ShapeDrawable(new OvalShape());
            round.getPaint().setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                    && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF2196F3);
            setBackground(round);
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }
        a.recycle();
    }
}
