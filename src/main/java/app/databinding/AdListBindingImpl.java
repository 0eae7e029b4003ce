/*
 * Fills AdListBinding from an inflated root. The static map gives each view id a slot in an
 * 18-element array, mapBindings fills the array, and the constructor casts each slot into the
 * superclass constructor. A dirty-flag word, read and written only under the instance lock,
 * records whether a binding pass is pending. Construction ends with m(), which sets bit 1. The
 * next executeBindings() clears the flags and, because that bit is set, pads the bottom of the
 * list by the fab size plus the fab margin.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.ads.MediaView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.EmptyRecyclerView;

public class AdListBindingImpl extends AdListBinding {
    /**
     * Slots 0 and 1 hold the root and the list and have no entry here. The size 18 given to
     * mapBindings covers slots 0 through 17.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-change bits. A non-zero value means a binding pass is due.
     */
    public long dirtyFlags;

    public AdListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private AdListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // empty_view_torrent_list (slot 17) and linearBannerAdContainer (slot 16) reach the
        // superclass as its third and fifth arguments. They become emptyViewContainer and
        // bannerAdContainer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (AppBarLayout) bindings[2], (LinearLayout) bindings[17], (LinearLayout) bindings[9], (LinearLayout) bindings[16], (LinearLayout) bindings[7], (CoordinatorLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[15], (ImageView) bindings[8], (MediaView) bindings[6], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[12], (RelativeLayout) bindings[4], (ShimmerFrameLayout) bindings[5], (Toolbar) bindings[3], (EmptyRecyclerView) bindings[1]);
        // Starts with every bit set; m() at the end of the constructor narrows it to bit 1.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.torrentList.setTag(null);
        // Stores this binding on the root under the dataBinding tag, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the flags are set only after every field is assigned.
        m();
    }

    static {
        viewIdMap.put(R.id.app_bar, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.relativeLayout, 4);
        viewIdMap.put(R.id.shimmerFrameLayout, 5);
        viewIdMap.put(R.id.native_ad_media, 6);
        viewIdMap.put(R.id.ll_header, 7);
        viewIdMap.put(R.id.native_ad_icon, 8);
        viewIdMap.put(R.id.linear, 9);
        viewIdMap.put(R.id.native_ad_sponsored_label, 10);
        viewIdMap.put(R.id.ad_choices_container, 11);
        viewIdMap.put(R.id.native_ad_title, 12);
        viewIdMap.put(R.id.native_ad_social_context, 13);
        viewIdMap.put(R.id.native_ad_body, 14);
        viewIdMap.put(R.id.native_ad_call_to_action, 15);
        viewIdMap.put(R.id.linearBannerAdContainer, 16);
        viewIdMap.put(R.id.empty_view_torrent_list, 17);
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
            // Bit 1 is the only bit executeBindings() tests, so a full rebind recomputes the list's value.
            this.dirtyFlags = 1;
        }
        y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        // The flags are copied and cleared under one lock. A change that sets bits during the pass
        // is therefore kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 1) != 0) {
            // Example: if fab_size is 56dp and fab_margin is 16dp, the list gets 72dp of bottom
            // padding, given in pixels by getDimension. The last item then clears a button of that
            // size and margin.
            ViewBindingAdapter.setPaddingBottom(this.torrentList, this.torrentList.getResources().getDimension(R.dimen.fab_size) + this.torrentList.getResources().getDimension(R.dimen.fab_margin));
        }
    }
}
