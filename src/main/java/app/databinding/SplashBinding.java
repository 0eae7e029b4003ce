/*
 * Concrete splash binding that maps the layout's views into slots and attaches itself to the root
 * view, but binds no data. It observes no fields, and executeBindings only clears the dirty flags.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvodor.downloader.R;

public class SplashBinding extends BaseSplashBinding {

    /**
     * Maps view ids to indexes in the array mapBindings fills. The private constructor casts slot
     * 1 to the icon, slot 2 to the button and slot 3 to the spinner, and takes slot 0 as the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashIcon, 1);
        sViewsWithIds.put(R.id.buttonStart, 2);
        sViewsWithIds.put(R.id.spinKit, 3);
    }

    // it is used to drive the rebinding in each run.
    public long dirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Passes 0 as localFieldCount because no observable field is registered, which is why
     * onFieldChange can always return false.
     */
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (SpinKitView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
