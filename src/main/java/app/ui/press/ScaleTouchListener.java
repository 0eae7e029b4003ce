/*
 * Drives a PressScaleEffect from touch events. A press shrinks the view, and lifting, cancelling
 * or dragging outside its starting bounds restores it. The state kept per gesture is the bounds
 * captured at ACTION_DOWN and a flag that prevents repeated releases during one drag. onTouch
 * always returns false, so the view's own click handling still runs.
 */
package app.ui.press;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class ScaleTouchListener implements View.OnTouchListener {

    public boolean cancelled;
    public Rect startBounds;
    public final PressScaleEffect effect;

    public ScaleTouchListener(PressScaleEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Non-clickable views get no animation; the effect's constructor makes the view clickable,
        // so this applies only if that is changed later.
        if (!v.isClickable()) return false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelled = false;
                startBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                PressScaleEffect.animateScale(effect, v, effect.mode, effect.pressScale, effect.pressDistanceDp, 50, effect.pressInterpolator, action);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startBounds == null || cancelled) {
                    break;
                }

                // finger left the view's original bounds: release the press
                if (!startBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    // Event coordinates are relative to the view, so adding its left and top puts
                    // them in the parent coordinates that startBounds uses. The flag stops later
                    // moves from restarting the release.
                    cancelled = true;
                    PressScaleEffect.animateScale(effect, v, effect.mode, effect.originalScaleX, 0, 125, effect.releaseInterpolator, action);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel always release, even after a drag-out already did, animating from
                // the current scale.
                PressScaleEffect.animateScale(effect, v, effect.mode, effect.originalScaleX, 0, 125, effect.releaseInterpolator, action);
                break;
        }
        return false;
    }
}
