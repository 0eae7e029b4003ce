/*
 * On every frame of a ValueAnimator, invalidates the parent of the given view if the view has one,
 * so the parent repaints the child while its scale changes.
 */
package app.ui.press;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;

    public InvalidateUpdateListener(PressScaleEffect pressScaleEffect, View v) {
        target = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View parent = (View) target.getParent();
        if (parent != null) {
            parent.invalidate();
        }
    }
}
