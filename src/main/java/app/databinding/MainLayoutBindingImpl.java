/*
 * Builds MainLayoutBinding from the inflated main layout. Seven view ids map to slots 1 through 7
 * of an 8-slot array, with the root coordinator in slot 0, and each slot is cast into the
 * superclass constructor. No values are bound, so m() and executeBindings() only set and clear a
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvodor.downloader.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {
    /**
     * Slot numbers here must agree with the indexes cast in the constructor. For example,
     * linearBannerAdContainer is slot 7, which becomes bannerAdContainer.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LinearLayout) bindings[6], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[7], (ProgressBar) bindings[3], (TabLayout) bindings[4], (Toolbar) bindings[2], (ViewPager) bindings[5]);
        this.dirtyFlags = -1;
        // The root coordinator is slot 0 and is reached as coordinatorLayout once the superclass
        // constructor has run.
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.progress, 3);
        viewIdMap.put(R.id.tab_layout, 4);
        viewIdMap.put(R.id.viewpager, 5);
        viewIdMap.put(R.id.buttonDownload, 6);
        viewIdMap.put(R.id.linearBannerAdContainer, 7);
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
            // Bit 1 only marks a pending pass; executeBindings() binds no values for this layout.
            this.dirtyFlags = 1;
        }
        y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clears the flags under the lock, so l() reports nothing pending afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
