/*
 * Holds three TextViews named message, status and url for subclass bindings, and the constructor
 * forwards localFieldCount to ViewDataBinding. The views are stored by argument position, so
 * callers must pass them in message, status, url order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView messageText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    public final android.widget.TextView urlText;

    public ThreeTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView messageText
        , android.widget.TextView statusText
        , android.widget.TextView urlText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.statusText = statusText;
        this.urlText = urlText;
    }
}
