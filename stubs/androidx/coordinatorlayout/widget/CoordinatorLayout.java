// Stand-in for androidx.coordinatorlayout (not served here): CoordinatorLayout as a plain LinearLayout, vertical unless android:orientation says otherwise (the layouts use only framework attributes).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        // Children are stacked; behaviors and anchors are ignored, unlike androidx.
        if (!a.hasValue(0)) setOrientation(VERTICAL);
        a.recycle();
    }
}
