/*
 * Binds a color list item. The constructor takes the root layout, the ColorView swatch and the
 * name label from the inflated view and attaches itself to the root. It registers no observables
 * and has no variables, so onFieldChange() always returns false and executeBindings() only resets
 * dirtyFlags to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

/**
 * Color item binding with no variables. executeBindings() sets nothing on the swatch or the label.
 */
public class ColorItemBinding extends ColorItemBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids color and name fill slots 1 and 2 of a three-entry array; slot 0 is the
        // RelativeLayout root.
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    /**
     * Starts at -1; the constructor's m() call sets it to 1, and executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ColorItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ColorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.belvodor.downloader.customviews.ColorView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
     * Returns true only while dirtyFlags is non-zero.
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
            // Any non-zero value makes l() report pending work until executeBindings() clears it.
            dirtyFlags = 1;
        }
        y();
    }

}
