/*
 * Result callback that sends a boolean outcome to one of two NativeAdLoader calls, passing on the
 * arguments captured at construction.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * On success, loads Facebook native ads for unitId and ignores that result. On failure, calls
 * showGoogleNativeAd with container, googleLayoutId and googleAds. Both lists are held by reference.
 */
public final class LoadAdsCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String unitId;
    /**
     * This is a raw ArrayList, so its element types are not checked here; the list is passed on
     * unchanged to NativeAdLoader.
     */
    public final ArrayList facebookAds;
    public final LinearLayout container;
    public final int googleLayoutId;
    public final ArrayList googleAds;

    public LoadAdsCallback(Activity activity, String unitId, ArrayList facebookAds, LinearLayout container, int googleLayoutId, ArrayList googleAds) {
        this.activity = activity;
        this.unitId = unitId;
        this.facebookAds = facebookAds;
        this.container = container;
        this.googleLayoutId = googleLayoutId;
        this.googleAds = googleAds;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            // The success branch uses only activity, unitId and facebookAds; container and
            // googleLayoutId are kept for the failure branch.
            NativeAdLoader.loadFacebookNativeAd(
                    this.activity,
                    this.unitId,
                    this.facebookAds,
                    BigFacebookFailGooglePreloadIgnored.INSTANCE
            );
        } else {
            // The failure branch passes googleAds together with the container and layout id, and
            // uses a different fixed callback instance from the success branch.
            NativeAdLoader.showGoogleNativeAd(
                    this.activity,
                    this.container,
                    this.googleLayoutId,
                    this.googleAds,
                    IgnoringAdCallback.INSTANCE
            );
        }
    }
}
