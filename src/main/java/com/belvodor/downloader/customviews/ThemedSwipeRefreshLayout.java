/*
 * SwipeRefreshLayout subclass that adds no behaviour; both constructors pass straight to the
 * parent, and the second, taking attributes, serves inflation from layout XML.
 */
package com.belvodor.downloader.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh container, a SwipeRefreshLayout under the app's theme.
 */
public class ThemedSwipeRefreshLayout extends SwipeRefreshLayout {

    public ThemedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ThemedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
