/*
 * Finds a list and a text view by id and places them in a 3-slot array, with the root in slot 0.
 * It hands them to EmptyListBinding and keeps the root in its own field. No values are bound, so
 * m() only raises a pending flag and executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.EmptyRecyclerView;

public class EmptyListBindingImpl extends EmptyListBinding {
    /**
     * tags_list takes slot 1 and empty_list_view slot 2. Slot 0 is the root, and the size 3 in
     * mapBindings covers slots 0 to 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    public EmptyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private EmptyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the text view before the list, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (EmptyRecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    static {
        viewIdMap.put(R.id.tags_list, 1);
        viewIdMap.put(R.id.empty_list_view, 2);
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void m() {
        synchronized (this) {
            // Bit 1 only marks a pending pass; executeBindings() binds no values.
            this.dirtyFlags = 1;
        }
        y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
