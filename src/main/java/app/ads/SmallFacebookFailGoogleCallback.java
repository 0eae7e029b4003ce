/*
 * Handles the SMALL "Facebook_Fail_Google" flow after showFacebookBannerAd. A shown banner
 * triggers a load of the next banner, while a failed show (an empty list or the wrong type) at
 * once shows the last Google ad in the same container. The fallback itself loads nothing, so it
 * only shows something if googleAds was filled earlier.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * On success, loads a Facebook banner into facebookAds. On failure, shows a Google native ad in
 * container using googleLayoutId and googleAds.
 */
public final class SmallFacebookFailGoogleCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String adUnitId;
    public final ArrayList facebookAds;
    /**
     * The container that the failed banner show left untouched; the Google fallback replaces its
     * content only when googleAds ends with a Google ad.
     */
    public final LinearLayout container;
    public final int googleLayoutId;
    public final ArrayList googleAds;

    @Override
    public final void onResult(boolean success) {
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        ArrayList facebookAds = this.facebookAds;
        LinearLayout container = this.container;
        int googleLayoutId = this.googleLayoutId;
        ArrayList googleAds = this.googleAds;
        if (success) {
            // The callbacks on both branches ignore the outcome of the second load.
            NativeAdLoader.loadFacebookBannerAd(activity, adUnitId, facebookAds, SmallFacebookFailGooglePreloadIgnored.INSTANCE);
        } else {
            // With googleAds empty, this reports false to a callback that ignores it, so the
            // container keeps what it showed and no Google load starts.
            NativeAdLoader.showGoogleNativeAd(activity, container, googleLayoutId, googleAds, SmallFacebookFailGoogleFallbackIgnored.INSTANCE);
        }

    }

    public SmallFacebookFailGoogleCallback(Activity activity, String adUnitId, ArrayList facebookAds, LinearLayout container, int googleLayoutId, ArrayList googleAds) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.facebookAds = facebookAds;
        this.container = container;
        this.googleLayoutId = googleLayoutId;
        this.googleAds = googleAds;
    }
}
