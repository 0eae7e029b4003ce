// Stand-in for androidx.drawerlayout (not served here): a layout with a content child and drawer children (layout_gravity start/left/end/right) that are hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout, so instanceof FrameLayout holds; DrawerLayout extends ViewGroup.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int absoluteGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int g = absoluteGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(INVISIBLE);
    }

    /** findDrawerWithGravity. */
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && absoluteGravity(child) == wanted) return child;
        }
        return null;
    }

    /** isDrawerOpen. */
    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** openDrawer. */
    public void p(View drawer, boolean animate) {
        if (!isDrawer(drawer)) throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        // The drawer appears at once and animate is ignored; openDrawer slides it in.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** closeDrawer(gravity). */
    public void b(int gravity) {
        View drawer = e(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + j(gravity));
        // Closes at once without animating, unlike closeDrawer.
        drawer.setVisibility(INVISIBLE);
    }

    /** gravityToString. */
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(gravity);
    }
}
