// Stand-in for androidx.constraintlayout (not served here): ConstraintLayout as a plain LinearLayout, vertical unless android:orientation says otherwise (the layouts use only framework attributes).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        // Children are stacked; app:layout_constraint attributes are ignored, unlike androidx.
        if (!a.hasValue(0)) setOrientation(VERTICAL);
        a.recycle();
    }
}
