/*
 * Declares the add-tag binding base, which keeps the root layout, the ColorView, the tag input and
 * its TextInputLayout, plus a public AddTagViewModel field; subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AddTagBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.belvodor.downloader.customviews.ColorView colorView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText tagInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout tagLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the stored views are exactly the ones
     * the subclass passes, so argument order decides which field gets which view.
     */
    public AddTagBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.ImageButton removeColorBtn
        , android.widget.TextView defaultTagColor
        , com.belvodor.downloader.customviews.ColorView colorView
        , com.google.android.material.textfield.TextInputEditText tagInput
        , com.google.android.material.textfield.TextInputLayout tagLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.colorView = colorView;
        this.tagInput = tagInput;
        this.tagLayout = tagLayout;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.belvodor.downloader.ui.addtag.AddTagViewModel viewModel);
    /**
     * Nothing in this class assigns this field, so it reads null until some other code sets it.
     */
    public com.belvodor.downloader.ui.addtag.AddTagViewModel viewModel;

}
