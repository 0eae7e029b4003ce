/*
 * Binds a file row that has a RelativeLayout root and four child views: the icon, the name, the
 * size text and a selection checkbox. The public constructor passes sViewsWithIds to mapBindings
 * to collect these views into a five-slot array. The private constructor hands them to
 * CheckItemBindingBase, keeps the root, tags the root view with this binding and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings all read or write dirtyFlags under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belvodor.downloader.R;

/**
 * Binding for a file row with no bound expressions. The views are looked up once, and a binding
 * pass only clears the dirty flags.
 */
public class DownloadableFileItemBinding extends CheckItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array from mapBindings. Slot 0 is the root, so four ids give
        // the array size 5 passed below.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.size, 3);
        sViewsWithIds.put(R.id.selected, 4);
    }

    public final RelativeLayout rootLayout;

    // it is used to drive the rebinding in each run.
    public long dirtyFlags = -1L;

    public DownloadableFileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DownloadableFileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not slot order: the checkbox is slot 4 and
        // the size text is slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (CheckBox) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag. The binding itself is stored on the next line under the
        // separate R.id.dataBinding key.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the rebind request is made on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit instead of clearing, so hasPendingBindings reports true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (a count of 0), so no change can ask for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
