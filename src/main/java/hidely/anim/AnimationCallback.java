/*
 * Having no abstract method, it cannot be implemented by a lambda; an anonymous or named class is
 * used instead.
 */
package hidely.anim;

/**
 * Hidely's animation callbacks, trimmed with the app's copy of HidelyImageView. Both default to
 * doing nothing, so a listener overrides only the one it needs.
 */
public interface AnimationCallback {
    default void onAnimationStart() {
    }

    default void onAnimationEnd() {
    }
}
