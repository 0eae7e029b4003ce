/*
 * LinearLayout subclass with only the two standard view constructors, so it can be inflated from
 * XML and referenced by its own type.
 */
package com.belvodor.downloader.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The header row above an expandable section.
 */
public class ExpansionHeader extends LinearLayout {

    public ExpansionHeader(Context context) {
        super(context);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
