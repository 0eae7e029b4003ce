// Stand-in for Hidely (not served here): the hide animation's listener under its short name: at the end the view is INVISIBLE, and the core's callback hears start and end.
package d.f.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class b_2 extends AnimatorListenerAdapter {
    private final c_2 core;

    public b_2(c_2 core) {
        this.core = core;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (core.animationCallback != null) core.animationCallback.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        core.view.setVisibility(View.INVISIBLE);
        if (core.animationCallback != null) core.animationCallback.onAnimationEnd();
    }
}
