/*
 * Reacts to the outcome of loading one Facebook native ad for a search-results row. On success it
 * inflates an ad layout, binds the ad into it and puts it into the row's container in place of the
 * shimmer placeholder. On failure it slides the shimmer up by its own height while fading it out
 * over one second, then hides it. SearchResultsAdapter creates one listener per load and passes it
 * the ad, the container and the shimmer. The click, impression and media callbacks do nothing.
 */
package app.search.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvodor.downloader.R;

import app.ads.NativeAdBinder;

public class FacebookAdListener implements NativeAdListener {

    /**
     * Placeholder shown while the ad loads; both the success and the error path end with it GONE.
     */
    private final ShimmerFrameLayout shimmerLayout;
    private final Context context;
    private final NativeAd nativeAd;
    private final LinearLayout container;

    FacebookAdListener(SearchResultsAdapter searchResultsAdapter, ShimmerFrameLayout shimmerLayout, Context context, NativeAd nativeAd, LinearLayout llNativeAdContainer) {
        this.shimmerLayout = shimmerLayout;
        this.context = context;
        this.nativeAd = nativeAd;
        this.container = llNativeAdContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Inflated with no parent; the view only gets layout params from the container when it is
        // added below.
        final LinearLayout adView = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.ad_facebook_layout_100_dp, null);

        NativeAdBinder.bindFacebookNativeAd(this.context, nativeAd, adView);
        container.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
        // Clearing first keeps exactly one ad view in the container, even if the recycled row held
        // an earlier one.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        // Slide up by the current height and fade to alpha 0 over 1000 ms; the view becomes GONE
        // only when the animation ends, so it keeps its space until then.
        shimmerLayout.animate().translationY(-(shimmerLayout.getHeight())).alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

}
