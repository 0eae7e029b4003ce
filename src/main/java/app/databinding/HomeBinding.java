/*
 * Binds the home screen layout. The constructor maps the view tree into seventeen slots by view
 * id, casts each slot to its widget type for the base class, keeps slot 0 as the root and then
 * calls m(). The id table's slot numbers decide which view each base field receives, so the table
 * and the cast list must change together. The refresh methods follow the same pattern as the row
 * bindings: m() sets one bit, l() reports any set bit and executeBindings() clears the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.ThemedSpeedDialView;

/**
 * Binding for the home layout, rooted in a FrameLayout. It observes no fields, so the flags only
 * gate an empty pass in executeBindings().
 */
public class HomeBinding extends HomeBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are layout view ids and values are slots 1 to 16; slot 0 is the root FrameLayout
        // and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_fragment_layout, 1);
        sViewsWithIds.put(R.id.native_ad_container, 2);
        sViewsWithIds.put(R.id.linear_ad, 3);
        sViewsWithIds.put(R.id.whole_6, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.search_button, 6);
        sViewsWithIds.put(R.id.btn_downloader, 7);
        sViewsWithIds.put(R.id.bottom_holder, 8);
        sViewsWithIds.put(R.id.btn_history, 9);
        sViewsWithIds.put(R.id.btn_setting, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
        sViewsWithIds.put(R.id.nb_ad_conatiner, 12);
        sViewsWithIds.put(R.id.moreapp, 13);
        sViewsWithIds.put(R.id.fab_overlay, 14);
        sViewsWithIds.put(R.id.fab_button, 15);
        sViewsWithIds.put(R.id.main_fragmentContainer, 16);
    }
    public final FrameLayout mRootLayout;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots cover indexes 0 to 16; no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, so slots are read out of
        // sequence: bindings[8] (bottom_holder) comes first and bindings[4] (whole_6) comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ThemedSpeedDialView) bindings[15]
            , (SpeedDialOverlayLayout) bindings[14]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[16]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            );
        // The root layout is kept only in this class, not in the base.
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public void m() {
        synchronized(this) {
                // Only the rebind bit is set, so l() reports pending work until executeBindings() clears it.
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
        // No fields are observed, so every change notification is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Leaves l() false until m() is next called.
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins as all ones; the constructor's m() replaces the value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
