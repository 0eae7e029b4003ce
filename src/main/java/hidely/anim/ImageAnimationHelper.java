/*
 * Holds the view to animate, fixed at construction, and a callback slot that starts as null and
 * can be replaced at any time. The static interpolator is a cubic Bézier with control points (0.4,
 * 0) and (1, 1), one instance shared by every caller.
 */
package hidely.anim;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

/**
 * The animation core of the app's HidelyImageView: the view it animates, its hide interpolator
 * (fast out, linear in) and the callback told of an animation's start and end.
 */
public class ImageAnimationHelper {
    public static final TimeInterpolator HIDE_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public final View view;
    public AnimationCallback animationCallback;

    public ImageAnimationHelper(View view) {
        this.view = view;
    }
}
