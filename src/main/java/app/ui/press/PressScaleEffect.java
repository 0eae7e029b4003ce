/*
 * Gives a view a press animation. attach installs a touch listener that scales the view down over
 * 50 ms on press and back over 125 ms on release or drag-out. In SCALE mode the target factor is
 * pressScale. In MARGIN mode it is derived from a dp distance measured against the view's longer
 * measured side. Each effect keeps at most one AnimatorSet, and every new animation cancels the
 * previous one before starting.
 */
package app.ui.press;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

public class PressScaleEffect implements PressEffect {

    /**
     * Mode values for setScaleFor and animateScale: SCALE uses pressScale as the factor directly,
     * while MARGIN derives a factor from pressDistanceDp.
     */
    public static final int SCALE = 0;
    public static final int MARGIN = 1;

    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * The view's scaleX when the effect was created; release animations return both scaleX and
     * scaleY to it.
     */
    public final float originalScaleX;

    public int mode = SCALE;

    // used when mode == SCALE
    public float pressScale = 0.97f;

    // used when mode == MARGIN, in dp
    public float pressDistanceDp = 2;

    public AccelerateDecelerateInterpolator pressInterpolator = DEFAULT_INTERPOLATOR;
    public AccelerateDecelerateInterpolator releaseInterpolator = DEFAULT_INTERPOLATOR;

    /**
     * Held weakly so the effect does not keep the view alive; the size getters require the view to
     * still be reachable.
     */
    public WeakReference<View> viewRef;
    /**
     * The running press or release animation, kept so the next one can cancel it.
     */
    public AnimatorSet currentAnimatorSet;

    public PressScaleEffect(View view) {
        viewRef = new WeakReference<>(view);
        viewRef.get().setClickable(true);
        originalScaleX = view.getScaleX();

    }

    /**
     * Builds and starts a paired scaleX/scaleY animation toward scale over duration ms. Each
     * ObjectAnimator has a single target value, so it starts from the view's current scale, and a
     * release begun mid-press continues smoothly.
     */
    public static void animateScale(PressScaleEffect effect, View view,
                                    final int mode, float scale, float distanceDp, long duration,
                                    TimeInterpolator interpolator, int ACTION) {
        // in MARGIN mode the scale is chosen so the longer side shrinks by distanceDp on each edge
        if (mode == MARGIN) {
            // Release calls pass distance 0, which in MARGIN mode targets originalScaleX instead
            // of computing a shrink.
            if (distanceDp <= 0) {
                scale = effect.originalScaleX;
            } else {
                // Example: a width of 200px and height of 100px with 2dp on a density-2 screen
                // gives 4px. The width is longer, so scale = (200 - 8) / 200 = 0.96.
                float distancePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, distanceDp, effect.viewRef.get().getResources().getDisplayMetrics());
                // Before measurement both sizes are 0, so the height branch runs; any positive
                // distance exceeds 0, giving scale 1.
                if (effect.getViewWidth() > effect.getViewHeight()) {
                    if (distancePx > effect.getViewWidth()) {
                        scale = 1;
                    } else {
                        scale = (float) (effect.getViewWidth() - (2 * distancePx)) / effect.getViewWidth();
                    }
                } else {
                    if (distancePx > effect.getViewHeight()) {
                        scale = 1;
                    } else {
                        scale = (float) (effect.getViewHeight() - (2 * distancePx)) / effect.getViewHeight();
                    }
                }
            }
        }

        // Stops any ViewPropertyAnimator on the view so it cannot drive the scale alongside these
        // ObjectAnimators.
        view.animate().cancel();

        // The previous set is cancelled before its reference is replaced; otherwise a quick tap
        // could leave the press and release animations running together.
        if (effect.currentAnimatorSet != null) {
            effect.currentAnimatorSet.cancel();
        }
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", scale);

        anim1.setInterpolator(interpolator);
        anim1.setDuration(duration);
        anim2.setInterpolator(interpolator);
        anim2.setDuration(duration);

        effect.currentAnimatorSet = new AnimatorSet();
        effect.currentAnimatorSet.play(anim1).with(anim2);
        // Listeners sit on anim1 only; both animators share duration and interpolator, so anim1's
        // callbacks cover the pair.
        anim1.addListener(new ScaleAnimatorListener(effect));
        anim1.addUpdateListener(new InvalidateUpdateListener(effect, view));
        effect.currentAnimatorSet.start();
    }

    /**
     * Creates the effect and installs its touch listener, which replaces any touch listener the
     * view already had.
     */
    public static PressScaleEffect attach(View view) {
        PressScaleEffect effect = new PressScaleEffect(view);
        if (effect.viewRef.get() != null) {
            effect.viewRef.get().setOnTouchListener(new ScaleTouchListener(effect));
        }
        return effect;
    }

    /**
     * Measured size rather than laid-out size; it is 0 until the view has been measured.
     */
    public final int getViewHeight() {
        return viewRef.get().getMeasuredHeight();
    }

    public final int getViewWidth() {
        return viewRef.get().getMeasuredWidth();
    }

    @Override
    public PressEffect setClickListener(View.OnClickListener clickListener) {
        if (viewRef.get() != null) {
            viewRef.get().setOnClickListener(clickListener);
        }
        return this;
    }

    /**
     * Switches mode and stores value in the field that mode reads. Any other mode value is still
     * stored in mode, but leaves both pressScale and pressDistanceDp unchanged.
     */
    @Override
    public PressEffect setScaleFor(int mode, float value) {
        this.mode = mode;
        if (mode == SCALE)
            this.pressScale = value;
        else if (mode == MARGIN)
            this.pressDistanceDp = value;

        return this;
    }
}
