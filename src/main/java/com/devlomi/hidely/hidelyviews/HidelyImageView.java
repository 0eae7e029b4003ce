/*
 * An AppCompatImageView that gives every instance its own ImageAnimationHelper, built in each of
 * the three constructors, and lets callers set that helper's animation callback.
 */
package com.devlomi.hidely.hidelyviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import hidely.anim.AnimationCallback;
import hidely.anim.ImageAnimationHelper;

public class HidelyImageView extends AppCompatImageView {
    public HidelyImageView(Context context) {
        super(context);
        initHelper();
    }

    public ImageAnimationHelper helper;

    /**
     * Declared final because the constructors call it; a subclass override would otherwise run
     * before the subclass's own fields are initialized.
     */
    public final void initHelper() {
        helper = new ImageAnimationHelper(this);
    }

    public void setAnimationCallbacks(AnimationCallback animationCallback) {
        helper.animationCallback = animationCallback;
    }

    public HidelyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public HidelyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }
}
