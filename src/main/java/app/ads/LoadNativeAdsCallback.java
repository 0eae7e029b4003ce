package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * On success, loads Google native ads for unitId. On failure, calls showFacebookBannerAd with
 * container, adCount and nativeViews. Both lists are held by reference, so later changes by the
 * caller are seen here.
 */
public final class LoadNativeAdsCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String unitId;
    public final ArrayList adUnits;
    public final LinearLayout container;
    public final int adCount;
    public final ArrayList nativeViews;

    public LoadNativeAdsCallback(Activity activity, String unitId, ArrayList adUnits, LinearLayout container, int adCount, ArrayList nativeViews) {
        this.activity = activity;
        this.unitId = unitId;
        this.adUnits = adUnits;
        this.container = container;
        this.adCount = adCount;
        this.nativeViews = nativeViews;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            NativeAdLoader.loadGoogleNativeAd(
                    this.activity,
                    this.unitId,
                    this.adUnits,
                    DiscardingAdCallback.INSTANCE
            );
        } else {
            NativeAdLoader.showFacebookBannerAd(
                    this.activity,
                    this.container,
                    this.adCount,
                    this.nativeViews,
                    EmptyAdCallback.INSTANCE
            );
        }
    }
}
