/*
 * Binds the main app bar layout. The constructor pulls the app bar, the toolbar and the tab layout
 * out of the inflated root and tags the root with this binding. With zero observed slots and no
 * variables, dirtyFlags only records whether a pass is pending, and executeBindings() resets it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

/**
 * App bar binding with no variables. Its views are fixed at construction, and executeBindings() only clears the
 * dirty state.
 */
public class AppBarMainBinding extends TabLayoutToolbarBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar and the tab layout are found by id into slots 1 and 2, and slot 0 is the
        // AppBarLayout root, which gives the three-entry array passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    public AppBarMainBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppBarMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots means nothing is ever registered, so onFieldChange() has no slot to
        // route and returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public boolean onFieldChange(int variableId, @androidx.annotation.Nullable Object variable, int bindingComponentLayoutId) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction, because m() sets the flag to 1, until the first
     * executeBindings() zeroes it.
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

    @Override
    public void m() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        y();
    }

}
