/*
 * Holds references to a list layout with a toolbar, banner and empty-state containers, a list, a
 * floating action button and a speed-dial view. SpeedDialBindingImpl supplies twenty-one views in
 * a fixed order. The constructor keeps the seven that callers read as public final fields.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.belvodor.downloader.customviews.EmptyRecyclerView;
import com.belvodor.downloader.customviews.ThemedSpeedDialView;

public abstract class SpeedDialBinding extends ViewDataBinding {
    public final LinearLayout bannerAdContainer;
    public final FloatingActionButton fab;
    public final LinearLayout emptyViewContainer;
    public final CoordinatorLayout rootLayout;
    public final ThemedSpeedDialView speedDialView;
    public final Toolbar toolbar;
    public final EmptyRecyclerView torrentList;

    /**
     * Several parameters share a type: five are LinearLayout and five are TextView. A reordering
     * in the subclass would therefore still compile and pass its casts while wiring the wrong
     * view. emptyViewContainer must be the third view argument and bannerAdContainer the eighth.
     */
    public SpeedDialBinding(Object obj, View view, int i, LinearLayout linearLayout, AppBarLayout appBarLayout, LinearLayout linearLayout2, ThemedSpeedDialView themedSpeedDialView, SpeedDialOverlayLayout speedDialOverlayLayout, FloatingActionButton floatingActionButton, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, CoordinatorLayout coordinatorLayout, TextView textView, TextView textView2, ImageView imageView, MediaView mediaView, TextView textView3, TextView textView4, TextView textView5, RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, Toolbar toolbar, EmptyRecyclerView emptyRecyclerView) {
        super(obj, view, i);
        this.emptyViewContainer = linearLayout2;
        this.speedDialView = themedSpeedDialView;
        this.fab = floatingActionButton;
        this.bannerAdContainer = linearLayout4;
        this.rootLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.torrentList = emptyRecyclerView;
    }
}
