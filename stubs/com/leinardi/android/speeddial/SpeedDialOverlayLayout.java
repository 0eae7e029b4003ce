// Stand-in for the leinardi speed-dial library (not served here): SpeedDialOverlayLayout, the dimming overlay; nothing links it to a dial here, so it stays hidden.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SpeedDialOverlayLayout extends RelativeLayout {
    public SpeedDialOverlayLayout(Context context) {
        this(context, null);
    }

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
