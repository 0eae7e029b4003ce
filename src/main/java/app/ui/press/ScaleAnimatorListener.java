/*
 * Animator callback tied to one PressScaleEffect; it overrides nothing, so every
 * AnimatorListenerAdapter callback stays empty.
 */
package app.ui.press;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener on the scale animation of a press effect; the animation needs no step at its start or end.
 */
public class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final PressScaleEffect effect;

    public ScaleAnimatorListener(PressScaleEffect effect) {
        this.effect = effect;
    }
}
