/*
 * Reads torrentIcon and its ImageAnimationHelper from the bound SearchFragment's binding. On each
 * event it starts the helper view's animation first and then sets the icon's visibility.
 */
package search.fragment.listeners;

import android.view.MotionEvent;
import android.view.View;

import hidely.anim.ImageAnimationHelper;

/**
 * Hides the popup on any touch. Returning false leaves the touch unconsumed for the view's normal
 * handling.
 */
public final class HidePopupTouchListener implements View.OnTouchListener {

    public final SearchFragment fragment;

    public HidePopupTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Looked up again on each touch, so the fragment's binding must already exist when the
        // first event arrives.
        ImageAnimationHelper popupAnimation = fragment.binding.torrentIcon.helper;
        // With no animation object the popup is only made invisible, with no 100 ms shrink and
        // fade.
        if (popupAnimation != null) {
            // shrink and fade the popup out
            popupAnimation.view.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(100L).setInterpolator(ImageAnimationHelper.HIDE_INTERPOLATOR)
                    .setListener(new d.f.a.b_2(popupAnimation));
        }
        // INVISIBLE rather than GONE, so the icon keeps its place in the layout.
        fragment.binding.torrentIcon.setVisibility(View.INVISIBLE);
        return false;
    }
}
