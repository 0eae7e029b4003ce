/*
 * Exposes the coordinator layout, toolbar, tab layout, view pager, progress bar, download button
 * container and banner container of the main layout as public final fields. MainLayoutBindingImpl
 * fills them in a fixed argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final LinearLayout downloadButtonContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout bannerAdContainer;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * Argument order must match the casts in MainLayoutBindingImpl. Both container parameters are
     * LinearLayout, so swapping them compiles and casts cleanly but gives each field the other
     * view. Example: buttonDownload is slot 6, passed second, and becomes downloadButtonContainer.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppBarLayout appBar, LinearLayout downloadButtonContainer_, CoordinatorLayout coordinatorLayout_,
                                LinearLayout bannerAdContainer_, ProgressBar progressBar_, TabLayout tabLayout_, Toolbar toolbar_,
                                ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.downloadButtonContainer = downloadButtonContainer_;
        this.coordinatorLayout = coordinatorLayout_;
        this.bannerAdContainer = bannerAdContainer_;
        this.progressBar = progressBar_;
        this.tabLayout = tabLayout_;
        this.toolbar = toolbar_;
        this.viewPager = viewPager;

    }
}
