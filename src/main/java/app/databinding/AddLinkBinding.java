/*
 * Binds the add-link dialog's views to an AddLinkViewModel in both directions. The model's link
 * text and clipboard flag drive the input text and the paste button's visibility, and edits typed
 * into the input are written back into the model's link. Each change source only sets a bit in
 * dirtyFlags under the object's lock: setViewModel, the two observed slots and m().
 * executeBindings() later takes and clears those bits and pushes just the affected values to the
 * views. onFieldChange() routes slot 0 to onLinkChanged() and slot 1 to
 * onClipboardVisibleChanged().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

public class AddLinkBinding extends AddLinkBindingBase {

    /**
     * Gives the layout_link view slot 3 of the four-entry array that mapBindings fills; the
     * constructor casts slots 0 to 2 to the root layout, the input and the paste button.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_link, 3);
    }
    /**
     * Bits are 0x1 for a link change, 0x2 for a clipboard flag change, 0x4 for a new view model
     * and 0x8 for the full pass requested by m(). The field starts at -1, with all bits set, until
     * the constructor's m() call overwrites it with 0x8.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public AddLinkBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed slots: 0 for viewModel.link and 1 for
        // showClipboardButton, the cases handled in onFieldChange().
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        this.pasteButton.setTag(null);
        this.linkInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view; m() then marks the first full pass.
        root.setTag(R.id.dataBinding, this);
        m();
    }

    /**
     * Bit 0x4 falls inside both the 0xd and 0xe masks, so the next executeBindings() rereads both
     * the link and the clipboard flag from the new model; afterwards it notifies property 24 and
     * calls y().
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.belvodor.downloader.ui.dialogs.addlink.AddLinkViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the next executeBindings() reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        y();
    }

    /**
     * Handles slot 0, viewModel.link: only fieldId 0 sets bit 0x1 and returns true, and any other
     * fieldId returns false without marking anything.
     */
    public final boolean onLinkChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 1, viewModel.showClipboardButton: only fieldId 0 sets bit 0x2 and returns true,
     * and any other fieldId returns false.
     */
    public final boolean onClipboardVisibleChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies and zeroes dirtyFlags under the lock, so changes flagged while this runs wait for the
     * next pass. For example, if only the link changed (0x1), 0x1 & 0xd is non-zero, so the text
     * is reread and set. Both 0x1 & 0xe and 0x1 & 0x8 are zero, so the paste button's visibility
     * and the text watcher are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String viewModelLinkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLink = null;
        com.belvodor.downloader.ui.dialogs.addlink.AddLinkViewModel viewModel = this.viewModel;
        int viewModelClipboardVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelClipboardVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelClipboardVisible = null;

        if ((dirtyFlagsLocal & 0xfL) != 0) {
            if ((dirtyFlagsLocal & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.link
                        viewModelLink = viewModel.link;
                    }
                    // Puts viewModelLink in slot 0 so its later changes come back through
                    // onFieldChange case 0 and onLinkChanged().
                    updateRegistration(0, viewModelLink);


                    if (viewModelLink != null) {
                        // read viewModel.link.get()
                        viewModelLinkGet = viewModelLink.get();
                    }
            }
            if ((dirtyFlagsLocal & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showClipboardButton
                        viewModelClipboardVisible = viewModel.showClipboardButton;
                    }
                    // Puts viewModelClipboardVisible in slot 1 so its changes come back through
                    // onFieldChange case 1 and onClipboardVisibleChanged().
                    updateRegistration(1, viewModelClipboardVisible);


                    if (viewModelClipboardVisible != null) {
                        // read viewModel.showClipboardButton.get()
                        viewModelClipboardVisibleGet = viewModelClipboardVisible.get();
                    }
                if((dirtyFlagsLocal & 0xeL) != 0) {
                    if(viewModelClipboardVisibleGet) {
                            dirtyFlagsLocal |= 0x20L;
                    }
                    else {
                            dirtyFlagsLocal |= 0x10L;
                    }
                }


                    // read viewModel.showClipboardButton.get() ? View.VISIBLE : View.GONE
                    viewModelClipboardVisibleViewGONEViewVISIBLE = ((viewModelClipboardVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {

            // This runs for bits 0x2, 0x4 or 0x8; with no model or a null flag the value is
            // View.GONE, because viewModelClipboardVisibleGet stays false.
            this.pasteButton.setVisibility(viewModelClipboardVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlagsLocal & 0xdL) != 0) {

            // This runs for bits 0x1, 0x4 or 0x8; a missing model or a missing link passes null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkInput, viewModelLinkGet);
        }
        if ((dirtyFlagsLocal & 0x8L) != 0) {

            // Only m() sets bit 0x8, so the inverse listener is attached on the first pass after
            // construction and is not reattached when the model or its fields change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.linkInput, null, null, null, textAttrChanged);
        }
    }

    /**
     * Returns true while any dirty bit is still set, that is between a change and the
     * executeBindings() pass that clears it.
     */
    @Override
    public boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x8, rather than adding to them, then calls y(); every mask
     * in executeBindings() contains 0x8, so the next pass redoes everything.
     */
    @Override
    public void m() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        y();
    }

    /**
     * lastBinding is the slot number given to updateRegistration(); slots other than 0 and 1
     * return false.
     */
    @Override
    public boolean onFieldChange(int lastBinding, @androidx.annotation.Nullable Object observable, int fieldId) {
        switch (lastBinding) {
            case 0 :
                return onLinkChanged(fieldId);
            case 1 :
                return onClipboardVisibleChanged(fieldId);
        }
        return false;
    }

    /**
     * Reads the input's current text and writes it into viewModel.link; with no model or no link
     * the edit is not stored. When the new value differs, the write makes the observable in slot 0
     * fire, which sets bit 0x1 for a later executeBindings() pass.
     */
    public androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.link.get()
            //         is viewModel.link.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(linkInput);
            com.belvodor.downloader.ui.dialogs.addlink.AddLinkViewModel viewModel = AddLinkBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.link != null
            boolean viewModelLinkJavaLangObjectNull = false;
            // viewModel.link
            androidx.databinding.ObservableField<java.lang.String> viewModelLink = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLink = viewModel.link;
                viewModelLinkJavaLangObjectNull = (viewModelLink) != (null);
                if (viewModelLinkJavaLangObjectNull) {




                    viewModelLink.set(callbackArg_0);
                }
            }
        }
    };
}
