/*
 * Concrete binding for a file row in a list, rooted in a RelativeLayout. The constructor maps the
 * row into a six-slot array, hands slots 1 to 5 to the base class, keeps slot 0 as the root and
 * then calls m(). It observes no fields, so its flags only record that a rebind was requested, and
 * executeBindings() just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

public class FileItemBinding extends FileItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each row view id to its slot; slot 0, the root, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.priority, 5);
    }
    public final RelativeLayout mRootLayout;

    public FileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots because the highest index in the table is 5; no layouts are included, hence
        // the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the priority checkbox is
        // slot 5 but goes in as the third view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (CheckBox) bindings[5]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public void m() {
        synchronized(this) {
                // Only the rebind bit is set, so l() stays true until executeBindings() clears the flags.
                mDirtyFlags = 0x1L;
        }
        y();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever recorded.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, l() returns false until m() is called again.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; the constructor's m() call overwrites the value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
