package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * On success, loads Google native ads for unitId. On failure, calls showFacebookBannerAd with
 * container, facebookLayoutId and facebookAds. Both lists are held by reference, so later changes by the
 * caller are seen here.
 */
public final class LoadNativeAdsCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String unitId;
    public final ArrayList googleAds;
    public final LinearLayout container;
    public final int facebookLayoutId;
    public final ArrayList facebookAds;

    public LoadNativeAdsCallback(Activity activity, String unitId, ArrayList googleAds, LinearLayout container, int facebookLayoutId, ArrayList facebookAds) {
        this.activity = activity;
        this.unitId = unitId;
        this.googleAds = googleAds;
        this.container = container;
        this.facebookLayoutId = facebookLayoutId;
        this.facebookAds = facebookAds;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            NativeAdLoader.loadGoogleNativeAd(
                    this.activity,
                    this.unitId,
                    this.googleAds,
                    DiscardingAdCallback.INSTANCE
            );
        } else {
            NativeAdLoader.showFacebookBannerAd(
                    this.activity,
                    this.container,
                    this.facebookLayoutId,
                    this.facebookAds,
                    EmptyAdCallback.INSTANCE
            );
        }
    }
}
