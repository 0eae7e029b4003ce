// Stand-in for androidx.swiperefreshlayout (not served here): SwipeRefreshLayout as a FrameLayout around its content.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No pull gesture, spinner or refresh listener here; it only holds its content.
 */
public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
