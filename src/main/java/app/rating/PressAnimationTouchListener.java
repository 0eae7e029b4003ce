/*
 * Starts the press animation on every touch event the view receives: down, move and up alike.
 * Returning false leaves the event unconsumed, so the view's click listener still fires.
 */
package app.rating;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.belvodor.downloader.R;

public final class PressAnimationTouchListener implements View.OnTouchListener {
    public final Context context;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
        return false;
    }

    public PressAnimationTouchListener(Context context) {
        this.context = context;
    }
}
