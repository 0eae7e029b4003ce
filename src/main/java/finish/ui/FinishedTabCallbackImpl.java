/*
 * Implements FinishedTabCallback by keeping the FinishFragment it is given in a final field; its
 * menu-click hook is empty and does nothing.
 */
package finish.ui;

import d.q.a.i.FinishedTabCallback;

/**
 * The finished tab's callback on HomeActivity: holds the tab's fragment.
 */
public class FinishedTabCallbackImpl implements FinishedTabCallback {
    public final FinishFragment fragment;

    public FinishedTabCallbackImpl(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinishedTabMenuClickListener() {
    }
}
