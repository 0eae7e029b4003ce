/*
 * Binds a file manager layout. It finds the views by slot, stores them, and on each rebind turns
 * the view model's config type into the visibility of the floating button and of one frame, then
 * sets the list's bottom padding. Its state is the bit mask mDirtyFlags, guarded by the object's
 * lock. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the mask, then updates only what those bits require. The constructor calls invalidateAll, so the
 * first pass applies both visibilities and the padding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerViewModel;

public class FileManagerBindingImpl extends FileManagerBinding  {

    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots 0 to 3 have no
     * entry here, so the views in them are not looked up by id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.swipe_container, 4);
        viewsWithIds.put(R.id.permissionLayout, 5);
        viewsWithIds.put(R.id.btnAllowPermission, 6);
        viewsWithIds.put(R.id.app_bar, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.toolBack, 9);
        viewsWithIds.put(R.id.toolTitle, 10);
        viewsWithIds.put(R.id.storage_spinner, 11);
        viewsWithIds.put(R.id.view1, 12);
        viewsWithIds.put(R.id.bottom_bar, 13);
        viewsWithIds.put(R.id.layout_file_name, 14);
        viewsWithIds.put(R.id.file_name, 15);
    }
    /**
     * This is the FrameLayout in slot 3, shown by executeBindings only for config type 2. It is a
     * different view from bottomBar, which comes from slot 13.
     */
    public final android.widget.FrameLayout mboundView3;

    public FileManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the length of the slot array, one more than the highest slot index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }
    private FileManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[11]
            , (com.belvodor.downloader.customviews.ThemedSwipeRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (android.view.View) bindings[12]
            );
        // The views in slots 0 to 3, which have no id entry, have their tags cleared once mapping
        // is done.
        this.fab.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // from that view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings applies the visibilities and the
        // padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That does no harm,
                // because 0x2 on its own passes every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel or invalidateAll until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.belvodor.downloader.ui.dialogs.filemanager.FileManagerViewModel ViewModel) {
        // The field is assigned before the dirty bit is set and the rebind requested, so the pass
        // they trigger reads this view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that arrives during this
            // pass sets fresh bits and asks for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileManagerConfig viewModelConfig = null;
        FileManagerViewModel viewModel = this.viewModel;
        boolean viewModelConfigTypeInt1OrInt2 = true;
        int fabVisibility = View.VISIBLE;
        boolean viewModelConfigTypeInt2;
        boolean viewModelConfigTypeInt1;
        int bottomBarVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelConfig = viewModel.config;
            }
            int viewModelConfigType;
            if (viewModelConfig != null) {
                viewModelConfigType = viewModelConfig.type;
            } else {
                // A missing view model or config counts as type 0, which later hides both the fab
                // and mboundView3.
                viewModelConfigType = 0;
            }
            viewModelConfigTypeInt2 = viewModelConfigType == 2;
            viewModelConfigTypeInt1 = viewModelConfigType == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelConfigTypeInt2 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelConfigTypeInt1 ? 0x8L : 0x4L;
            }
            bottomBarVisibility = viewModelConfigTypeInt2 ? View.VISIBLE : View.GONE;
        } else {
            viewModelConfigTypeInt1 = false;
            viewModelConfigTypeInt2 = false;
            bottomBarVisibility = View.VISIBLE;
        }
        // the fab is shown for config type 1 or 2, the bottom bar only for type 2
        if ((dirtyFlags & 0x3L) != 0) {
            if (!viewModelConfigTypeInt1) {
                viewModelConfigTypeInt1OrInt2 = viewModelConfigTypeInt2;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelConfigTypeInt1OrInt2 ? 0x20L : 0x10L;
            }
            // Trace: type 1 gives fab VISIBLE and mboundView3 GONE. Type 2 gives both VISIBLE.
            // Type 0, or any other value, gives both GONE.
            fabVisibility = viewModelConfigTypeInt1OrInt2 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // These calls sit behind the same 0x3 test that computed the values, so the defaults
            // from the else branch are never applied.
            this.fab.setVisibility(fabVisibility);
            this.mboundView3.setVisibility(bottomBarVisibility);
        }
        // The padding depends only on resources, so it is applied on full invalidation (0x2) and
        // not when only the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.recyclerview.widget.RecyclerView view = this.recyclerView;
            float size = view.getResources().getDimension(com.belvodor.downloader.R.dimen.fab_size);
            float fabMargin = this.recyclerView.getResources().getDimension(com.belvodor.downloader.R.dimen.fab_margin);
            // Bottom padding is the fab size plus the fab margin, both in pixels. For example, 56
            // and 16 give 72 pixels of extra room at the end of the list.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(view, size + fabMargin);
        }
    }
    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
