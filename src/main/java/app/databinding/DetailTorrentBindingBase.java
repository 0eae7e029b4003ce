/*
 * Abstract base for the torrent detail binding. It stores the nested app bar binding, the
 * coordinator root, the view pager and the banner container, all set once in the constructor and
 * then read by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class DetailTorrentBindingBase extends ViewDataBinding {

    /**
     * Typed as the included toolbar's binding base; the subclass calls m(), l() and
     * executeBindingsInternal() on it.
     */
    public final TabLayoutToolbarBindingBase appbarBinding;

    public DetailTorrentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayoutToolbarBindingBase detailAppbar
        , CoordinatorLayout coordinator
        , ViewPager fragmentViewpager
        , LinearLayout linearBannerAdContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarBinding = detailAppbar;
        this.mCoordinator = coordinator;
        this.mFragmentViewpager = fragmentViewpager;
        this.mBannerAdContainer = linearBannerAdContainer;
    }

    public final CoordinatorLayout mCoordinator;
    public final ViewPager mFragmentViewpager;
    public final LinearLayout mBannerAdContainer;

}
