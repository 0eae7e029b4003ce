/*
 * Receives a loaded Google native ad for one row. It writes the ad into the adapter's shared item
 * list at the row's index, replacing whatever was in that slot. It then binds the ad into the
 * prepared NativeAdView and shows that view with the shimmer hidden. Because the slot then holds a
 * NativeAd, later binds of that row show the ad directly instead of loading again.
 */
package app.search.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdBinder;

import java.util.List;

public class GoogleNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * The adapter's own item list, changed in place here; its size must stay the same because it
     * also backs getItemCount.
     */
    private final List ads;
    private final int adIndex;
    private final NativeAdView adView;
    private final ShimmerFrameLayout shimmerLayout;
    private final LinearLayout container;

    GoogleNativeAdListener(SearchResultsAdapter searchResultsAdapter, List ads, int adIndex, NativeAdView adView, ShimmerFrameLayout shimmerLayout, LinearLayout container) {
        this.ads = ads;
        this.adIndex = adIndex;
        this.adView = adView;

        this.shimmerLayout = shimmerLayout;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Remove and then add at the same index replaces the slot without shifting the others; for
        // example, index 7 goes from builder to ad while item 8 stays at 8.
        ads.remove(adIndex);
        ads.add(adIndex, nativeAd);

        NativeAdBinder.bindGoogleNativeAd((NativeAd) ads.get(adIndex), adView);

        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(adView);
    }
}
