package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the add-link dialog, plus the view model that the binding reads in executeBindings().
 */
public abstract class AddLinkBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageButton pasteButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout linkLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText linkInput;

    public AddLinkBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton pasteButton
        , com.google.android.material.textfield.TextInputLayout linkLayout
        , com.google.android.material.textfield.TextInputEditText linkInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pasteButton = pasteButton;
        this.linkLayout = linkLayout;
        this.linkInput = linkInput;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.belvodor.downloader.ui.dialogs.addlink.AddLinkViewModel viewModel);
    /**
     * Null until setViewModel is called. executeBindings() then passes a null link text and hides the paste
     * button.
     */
    public com.belvodor.downloader.ui.dialogs.addlink.AddLinkViewModel viewModel;

}
