package search.fragment.listeners;

import android.view.MotionEvent;
import android.view.View;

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
        d.f.a.c_2 popupAnimation = fragment.binding.torrentIcon.helper;
        // With no animation object the popup is only made invisible, with no 100 ms shrink and
        // fade.
        if (popupAnimation != null) {
            // shrink and fade the popup out
            popupAnimation.a.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(100L).setInterpolator(d.f.a.c_2.c)
                    .setListener(new d.f.a.b_2(popupAnimation));
        }
        fragment.binding.torrentIcon.setVisibility(View.INVISIBLE);
        return false;
    }
}
