// Stand-in for Hidely (not served here): HidelyCore under its short name: the animated view, the hide interpolator (fast out, linear in) and the callback told of an animation's start and end.
package d.f.a;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

public class c_2 {
    public static final TimeInterpolator HIDE_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public final View view;
    public hidely.anim.AnimationCallback animationCallback;

    public c_2(View view) {
        this.view = view;
    }
}
