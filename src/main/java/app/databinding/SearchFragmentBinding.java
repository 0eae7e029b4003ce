/*
 * Holds typed references to a search screen's views: the query field, a filter image, the
 * suggestion and result lists, a speed-dial view with a floating button, an icon, a layout and a
 * banner ad container. A subclass passes 24 views by position, and the constructor keeps 9 of them
 * as public final fields. The rest, such as the native ad views, the overlay and the shimmer
 * layout, are accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    /**
     * Takes the eighth argument. The first argument, adChoicesContainer, is a different
     * LinearLayout.
     */
    public final android.widget.LinearLayout bannerAdContainer;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    public final android.widget.ImageView filterImage;
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    public final android.widget.RelativeLayout relativeLayout;
    /**
     * suggestionList is the twenty-first argument and torrentList the twenty-second. Both are
     * RecyclerView, so only their position tells them apart.
     */
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    public final androidx.recyclerview.widget.RecyclerView torrentList;
    public final com.devlomi.hidely.hidelyviews.HidelyImageView torrentIcon;
    /**
     * speedDial is the third argument. fabButton, the fifth, is a separate floating button.
     */
    public final com.belvodor.downloader.customviews.ThemedSpeedDialView speedDial;

    /**
     * Many arguments share a type (LinearLayout, TextView, RecyclerView), so a reordered call
     * still compiles but binds the wrong views.
     */
    public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adChoicesContainer
        , androidx.appcompat.widget.AppCompatEditText searchEdit
        , com.belvodor.downloader.customviews.ThemedSpeedDialView speedDial
        , com.leinardi.android.speeddial.SpeedDialOverlayLayout fabOverlay
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabButton
        , android.widget.ImageView filterImage
        , android.widget.LinearLayout linear
        , android.widget.LinearLayout bannerAdContainer
        , android.widget.LinearLayout linearSearch
        , androidx.constraintlayout.widget.ConstraintLayout linearTopContainer
        , android.widget.LinearLayout llHeader
        , androidx.constraintlayout.widget.ConstraintLayout mainSearchFragmentContainer
        , android.widget.TextView nativeAdBody
        , android.widget.TextView nativeAdCallToAction
        , android.widget.ImageView nativeAdIcon
        , com.facebook.ads.MediaView nativeAdMedia
        , android.widget.TextView nativeAdSocialContext
        , android.widget.TextView nativeAdSponsoredLabel
        , android.widget.TextView nativeAdTitle
        , android.widget.RelativeLayout relativeLayout
        , androidx.recyclerview.widget.RecyclerView suggestionList
        , androidx.recyclerview.widget.RecyclerView torrentList
        , com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout
        , com.devlomi.hidely.hidelyviews.HidelyImageView torrentIcon
    ) {
        // The base class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdContainer = bannerAdContainer;
        this.fabButton = fabButton;
        this.filterImage = filterImage;
        this.searchEdit = searchEdit;
        this.relativeLayout = relativeLayout;
        this.suggestionList = suggestionList;
        this.torrentList = torrentList;
        this.torrentIcon = torrentIcon;
        this.speedDial = speedDial;
    }

}
