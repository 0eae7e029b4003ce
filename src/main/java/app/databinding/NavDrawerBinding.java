/*
 * Abstract binding for a navigation drawer layout. It forwards the binding component, the root
 * view and the local field count to ViewDataBinding, and keeps one of its seven view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the last LinearLayout, as contentLayout.
 */
public abstract class NavDrawerBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    /**
     * The ImageView and the first five LinearLayouts are accepted but not kept.
     */
    public NavDrawerBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6) {
        super(obj, view, i);
        // contentLayout is the seventh view argument, linearLayout6, so a subclass must pass the
        // content panel in that position.
        this.contentLayout = linearLayout6;
    }
}
