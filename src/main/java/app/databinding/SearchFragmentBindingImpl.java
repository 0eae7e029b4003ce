/*
 * Binds a search screen layout that has no data expressions. It maps 24 views that have ids into
 * slots 1 to 24, passes them to SearchFragmentBinding in that class's argument order, and keeps
 * the root ConstraintLayout from slot 0 itself. The dirty mask is the only state: invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings only clears it, so a rebind changes
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.belvodor.downloader.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    /**
     * Gives each view id its slot. Several ids differ from the field they end up in. For example,
     * etSearchQuery goes to slot 4, which becomes searchEdit, and rvTorrentList goes to slot 24,
     * which becomes torrentList.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.linearTopContainer, 1);
        viewsWithIds.put(R.id.torrentIcon, 2);
        viewsWithIds.put(R.id.linearSearch, 3);
        viewsWithIds.put(R.id.etSearchQuery, 4);
        viewsWithIds.put(R.id.imgFilter, 5);
        viewsWithIds.put(R.id.rvSuggestionList, 6);
        viewsWithIds.put(R.id.fab_overlay, 7);
        // The view with id fab_button takes slot 8 and is cast to ThemedSpeedDialView for
        // speedDial. The FloatingActionButton field fabButton comes from floatingButtonFilter in
        // slot 9.
        viewsWithIds.put(R.id.fab_button, 8);
        viewsWithIds.put(R.id.floatingButtonFilter, 9);
        viewsWithIds.put(R.id.mainSearchFragmentContainer, 10);
        viewsWithIds.put(R.id.relativeLayout, 11);
        viewsWithIds.put(R.id.shimmerFrameLayout, 12);
        viewsWithIds.put(R.id.native_ad_media, 13);
        viewsWithIds.put(R.id.ll_header, 14);
        viewsWithIds.put(R.id.native_ad_icon, 15);
        viewsWithIds.put(R.id.linear, 16);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 17);
        viewsWithIds.put(R.id.ad_choices_container, 18);
        viewsWithIds.put(R.id.native_ad_title, 19);
        viewsWithIds.put(R.id.native_ad_social_context, 20);
        viewsWithIds.put(R.id.native_ad_body, 21);
        viewsWithIds.put(R.id.native_ad_call_to_action, 22);
        // linearBannerAdContainer goes to slot 23, which is passed eighth and stored as
        // bannerAdContainer.
        viewsWithIds.put(R.id.linearBannerAdContainer, 23);
        viewsWithIds.put(R.id.rvTorrentList, 24);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 25 slots are the root at slot 0 plus the 24 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException. The order of the casts follows the superclass parameters, not
        // the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.belvodor.downloader.customviews.ThemedSpeedDialView) bindings[8]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (com.facebook.ads.MediaView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.devlomi.hidely.hidelyviews.HidelyImageView) bindings[2]
            );
        // The root is kept here rather than in the superclass, and its tag is cleared once mapping
        // is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty mask and requests a rebind. That rebind only clears the mask again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request leads to executeBindings, which finds no views to update.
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
        // No observable fields are registered, so a change is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll and hasPendingBindings
            // use.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
