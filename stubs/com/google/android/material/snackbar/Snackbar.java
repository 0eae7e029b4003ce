// Stand-in for Material Components (not served here): Snackbar, a bar at the bottom of the screen with a message and an action; c_4 is its view, m() shows it.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final int duration;
    public final FrameLayout c_4;
    private final SnackbarContentLayout content;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        c_4 = new FrameLayout(parent.getContext());
        c_4.setBackgroundColor(0xFF323232);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        c_4.setPadding(pad, pad / 2, pad, pad / 2);
        content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        c_4.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof CoordinatorLayout) return new Snackbar((ViewGroup) v, text, duration);
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return new Snackbar((ViewGroup) v, text, duration);
                fallback = (ViewGroup) v;
            }
        }
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(fallback, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        android.widget.Button action = content.getActionView();
        action.setText(text);
        // Empty text still shows the button here; the real Snackbar hides it for empty text as
        // well as for null.
        action.setVisibility(text == null || listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void m() {
        // Each snackbar is added straight away, so several can be on screen at once; the real one
        // is queued by a manager that shows one at a time.
        if (c_4.getParent() == null) {
            if (parent instanceof FrameLayout) {
                parent.addView(c_4, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(c_4, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        if (duration != LENGTH_INDEFINITE) {
            c_4.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        if (c_4.getParent() != null) parent.removeView(c_4);
    }
}
