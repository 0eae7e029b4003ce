/*
 * Concrete binding for the torrent detail screen that wraps an included app bar layout and
 * forwards its refresh work to that nested binding. The constructor maps the view tree into a
 * four-slot array, passes the slots to the base class, links the app bar binding back to this one
 * and then calls m(). Bit 0x2 comes from m() and bit 0x1 from a change in the app bar;
 * executeBindings() clears both and runs the app bar's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvodor.downloader.R;

public class DetailTorrentBinding extends DetailTorrentBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the coordinator root, 1 the included app bar, 2 the view pager, 3 the
        // banner container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.layouts[0] = new String[] {"detail_torrent_appbar"};
        // Slot 1 here is the index the constructor reads as the TabLayoutToolbarBindingBase.
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.detail_torrent_appbar};
        // Keys are view ids and values are the slots the private constructor reads; slots 0 and 1
        // come from the root and the include, not from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_viewpager, 2);
        sViewsWithIds.put(R.id.linearBannerAdContainer, 3);
    }

    public DetailTorrentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the slot array that the private constructor casts by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailTorrentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TabLayoutToolbarBindingBase) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ViewPager) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Marks this as the app bar's containing binding; the check skips the link if slot 1 came
        // back null.
        ViewDataBinding binding = this.appbarBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.mCoordinator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs only after every field is set, because m() reaches into appbarBinding.
        m();
    }

    @Override
    public void m() {
        synchronized (this) {
            // Assigns rather than ORs, so after the constructor the initial all-ones value becomes
            // just 0x2.
            mDirtyFlags = 0x2L;
        }
        // Keeps the nested app bar binding in step with this one.
        appbarBinding.m();
        y();
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts here too, so l() is true even when this
        // binding's own flags are zero.
        if (appbarBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares a local field count of 1, so slot 0, the app bar, is the only
        // observed field and any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAppbar(fieldId);
    }
    public final boolean onChangeAppbar(int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true reports that the change was recorded;
        // any other id leaves the flags untouched.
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
        synchronized(this) {
            // Flags are cleared under the lock before the nested pass, so a change recorded during
            // that pass sets its bit again and stays pending.
            mDirtyFlags = 0;
        }
        appbarBinding.executeBindingsInternal();
    }

    /**
     * Starts with every bit set; the constructor's call to m() overwrites it with 0x2 before any
     * binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
