/*
 * Holds the color swatch and the name label of a color item binding; the constructor hands
 * localFieldCount to ViewDataBinding and stores both views as passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColorItemBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.belvodor.downloader.customviews.ColorView colorView;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    public ColorItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.belvodor.downloader.customviews.ColorView colorView
        , android.widget.TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorView = colorView;
        this.nameText = nameText;
    }
}
