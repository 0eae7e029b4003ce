/*
 * Fluent setup contract: both setters return the effect so calls can be chained.
 */
package app.ui.press;

import android.view.View;

/**
 * A press effect installed on a view: its scale setting and click listener.
 */
public interface PressEffect {

    PressEffect setClickListener(View.OnClickListener clickListener);

    PressEffect setScaleFor(int mode, float value);
}
