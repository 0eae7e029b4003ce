/*
 * Outer binding for the add-torrent page. It holds a scroll view root and the included info
 * binding, and it hands its view model down to that binding. setViewModel sets dirty bits that
 * executeBindings turns into a setViewModel call on the info binding, then it runs the info
 * binding's own pass. A property id 0 reported through slot 0 sets a bit of its own but does not
 * cause the view model to be forwarded again.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.addtorrent.AddTorrentViewModel;

/**
 * Binding for the add-torrent screen: a NestedScrollView root with the add_torrent_info layout
 * included at slot 1.
 */
public class AddTorrentInfoPageBinding extends AddTorrentBindingBase  {

    /**
     * Entry 0 describes the includes inside slot 0, the root: one add_torrent_info layout whose
     * binding is placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.layouts[0] = new String[] {"add_torrent_info"};
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.add_torrent_info};
    }
    public final NestedScrollView mRootScrollView;

    public AddTorrentInfoPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the included info binding. No views are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private AddTorrentInfoPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches localFieldId 0 in onFieldChange, which is the info binding.
        super(bindingComponent, root, 1
            , (BaseAddTorrentBinding) bindings[1]
            );
        ViewDataBinding binding = this.infoBinding;
        if (binding != null) {
            // Marks this binding as the container of the included one, which links the two
            // bindings' update passes.
            binding.mContainingBinding = this;
        }
        this.mRootScrollView = (NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    /**
     * Called from the constructor after the root tag is set. The assignment replaces the all-ones
     * starting value of mDirtyFlags with just 0x4.
     */
    @Override
    public void m() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 mask in executeBindings(), so the first pass forwards the view model,
            // even a null one.
            mDirtyFlags = 0x4L;
        }
        infoBinding.m();
        y();
    }

    @Override
    public boolean l() {
        // The own flags are checked under this binding's lock, and the info binding is asked only
        // after that lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the info binding counts as pending here too.
        if (infoBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddTorrentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; the next executeBindings() forwards it to infoBinding.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same property id 24 that the info binding uses in its own setViewModel.
        notifyPropertyChanged(24);
        y();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the info binding set up through the local field count
        // of 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInfoBinding(fieldId);
    }
    public final boolean onChangeInfoBinding(int fieldId) {
        // Bit 0x1 lies outside the 0x6 mask, so such a change only runs the info binding's pass
        // and does not forward the view model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewModel call during the pass
            // is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTorrentViewModel viewModel = mViewModel;
        // Pass the view model on to the included info layout when it changed
        if ((dirtyFlags & 0x6L) != 0) {
            // Both 0x2 (setViewModel) and 0x4 (m) lead here, so the info binding gets the current
            // view model, which may be null.
            infoBinding.setViewModel(viewModel);
        }
        // Runs every time this binding executes, whether or not the view model was forwarded.
        infoBinding.executeBindingsInternal();
    }

    /**
     * All ones until the constructor's call to m replaces it, so l reports pending work even
     * before that call.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
