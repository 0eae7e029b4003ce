// Stand-in for Hidely (not served here): HidelyAnimationCallbacks under its short name, the same type as the app's hidely.anim.AnimationCallback.
package d.f.a;

public interface a extends hidely.anim.AnimationCallback {
}
