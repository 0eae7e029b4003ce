/*
 * Binds a navigation drawer layout whose views have no data expressions. The constructor maps
 * seven views that have ids into slots 1 to 7, keeps the root ConstraintLayout from slot 0 here,
 * and passes the other views to the superclass. mDirtyFlags is the only state: invalidateAll sets
 * it and executeBindings only clears it, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.belvodor.downloader.R;

public class NavDrawerBindingImpl extends NavDrawerBinding  {

    /**
     * Gives each view id its slot in the bindings array. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.linearDrawer, 1);
        viewsWithIds.put(R.id.linearTop, 2);
        viewsWithIds.put(R.id.imgCrown, 3);
        viewsWithIds.put(R.id.linearRateApp, 4);
        viewsWithIds.put(R.id.linearShareApp, 5);
        viewsWithIds.put(R.id.linearPrivacyPolicy, 6);
        viewsWithIds.put(R.id.transparentView, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots are the root at slot 0 plus the seven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }
    private NavDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flags, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
