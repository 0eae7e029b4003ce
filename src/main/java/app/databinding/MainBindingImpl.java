/*
 * Binds the main screen layout. Its DrawerLayout root holds a toolbar row, a search box, a view
 * pager, a bottom bar with search, downloading and finished tabs, and a navigation panel. The
 * public constructor collects 28 views through mapBindings and sViewsWithIds. The private
 * constructor casts each slot, passes the views to MainBinding in that class's parameter order,
 * tags the root with this binding and calls m() so that a pass is pending. l() reports pending
 * work from mDirtyFlags and executeBindings() clears it, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvodor.downloader.utils.NonSwipeableViewPager;

/**
 * Binding for a layout whose root is a DrawerLayout. It observes no fields, so mDirtyFlags is the
 * only state it keeps.
 */
public class MainBindingImpl extends MainBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take 1
     * to 27, and each slot must be unique and below the 28 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once, when the class loads, and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belvodor.downloader.R.id.toolBar, 1);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgBack, 2);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgMenu, 3);
        sViewsWithIds.put(com.belvodor.downloader.R.id.frameLayout, 4);
        sViewsWithIds.put(com.belvodor.downloader.R.id.etSearchQuery, 5);
        sViewsWithIds.put(com.belvodor.downloader.R.id.txtTitle, 6);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgResetAll, 7);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgSelectAll, 8);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgDelete, 9);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgMore, 10);
        sViewsWithIds.put(com.belvodor.downloader.R.id.view1, 11);
        // The constructor casts this slot to NonSwipeableViewPager, so the layout must use that
        // class for this id.
        sViewsWithIds.put(com.belvodor.downloader.R.id.uiViewPager, 12);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearBannerAdContainer, 13);
        sViewsWithIds.put(com.belvodor.downloader.R.id.bottomNavigation, 14);
        sViewsWithIds.put(com.belvodor.downloader.R.id.tabSearch, 15);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearSearch, 16);
        sViewsWithIds.put(com.belvodor.downloader.R.id.bottomImgSearch, 17);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearDownloading, 18);
        sViewsWithIds.put(com.belvodor.downloader.R.id.bottomImgDownloading, 19);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearFinished, 20);
        sViewsWithIds.put(com.belvodor.downloader.R.id.bottomImgFinished, 21);
        // navigation_layout is the only ConstraintLayout among the mapped views, and the
        // constructor casts slot 22 to match.
        sViewsWithIds.put(com.belvodor.downloader.R.id.navigation_layout, 22);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearTop, 23);
        sViewsWithIds.put(com.belvodor.downloader.R.id.imgCrown, 24);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearRateApp, 25);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearShareApp, 26);
        sViewsWithIds.put(com.belvodor.downloader.R.id.linearPrivacyPolicy, 27);
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is the slot count: the root plus the 27 ids above. Adding an id means raising this
        // number too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. Slot i holds the view whose id maps to i in
     * sViewsWithIds, and slot 0 holds the root.
     */
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which fits an onFieldChange that ignores every change.
        // Each cast must fit the view type in the layout or construction throws
        // ClassCastException; for example slot 1, toolBar, is read as a LinearLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[14]
            , (DrawerLayout) bindings[0]
            , (AutoCompleteTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[24]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[23]
            , (ConstraintLayout) bindings[22]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (NonSwipeableViewPager) bindings[12]
            , (View) bindings[11]
            );
        // Clears the plain tag on drawerLayout, the base class's DrawerLayout field. Only the
        // keyed tag set below remains on it.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(com.belvodor.downloader.R.id.dataBinding, this);
        // Runs last, once every field is assigned. It leaves mDirtyFlags at 0x1, so l() returns
        // true until the first executeBindings().
        m();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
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
    public void m() {
        synchronized(this) {
                // Replaces the all-ones start value with the single rebind bit, so l() keeps
                // reporting pending work until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while y() runs.
        y();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never counts as needing a rebind.
        return false;
    }

    /**
     * Starts with every bit set; the constructor's m() call narrows it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
