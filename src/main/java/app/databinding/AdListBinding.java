/*
 * Holds typed references to the views of a list layout with a toolbar, a banner container, an
 * empty-state container and a list. AdListBindingImpl finds the views in the inflated layout and
 * passes them to the constructor in a fixed order. The constructor keeps the five views that
 * callers read as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.belvodor.downloader.customviews.EmptyRecyclerView;

public abstract class AdListBinding extends ViewDataBinding {
    public final LinearLayout bannerAdContainer;
    public final LinearLayout emptyViewContainer;
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final EmptyRecyclerView torrentList;

    /**
     * emptyViewContainer is the third view argument and bannerAdContainer the fifth. Both are
     * LinearLayout, like three other parameters, so a reordered call in the subclass still
     * compiles and casts but puts the wrong view in these fields.
     */
    public AdListBinding(Object obj, View view, int i, LinearLayout linearLayout, AppBarLayout appBarLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, CoordinatorLayout coordinatorLayout, TextView textView, TextView textView2, ImageView imageView, MediaView mediaView, TextView textView3, TextView textView4, TextView textView5, RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, Toolbar toolbar, EmptyRecyclerView emptyRecyclerView) {
        super(obj, view, i);
        this.emptyViewContainer = linearLayout2;
        this.bannerAdContainer = linearLayout4;
        this.rootLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.torrentList = emptyRecyclerView;
    }
}
