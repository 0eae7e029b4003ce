// Stand-in for Hidely (not served here): the hide animation's listener under its short name: at the end the view is INVISIBLE, and the callback of the app's Hidely core (hidely.anim.ImageAnimationHelper) hears start and end.
package d.f.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class b_2 extends AnimatorListenerAdapter {
    private final hidely.anim.ImageAnimationHelper core;

    public b_2(hidely.anim.ImageAnimationHelper core) {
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
