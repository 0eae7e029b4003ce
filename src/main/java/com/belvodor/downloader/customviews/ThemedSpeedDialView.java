/*
 * SpeedDialView subclass that adds no behaviour; both constructors pass straight to the parent,
 * and the second serves inflation from layout XML.
 */
package com.belvodor.downloader.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.leinardi.android.speeddial.SpeedDialView;

/**
 * The app's speed dial, a SpeedDialView under the app's theme.
 */
public class ThemedSpeedDialView extends SpeedDialView {

    public ThemedSpeedDialView(Context context) {
        super(context);
    }

    public ThemedSpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
