package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * On success, loads Facebook native ads for unitId and ignores that result. On failure, calls
 * showGoogleNativeAd with container, adCount and nativeViews. Both lists are held by reference.
 */
public final class LoadAdsCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String unitId;
    public final ArrayList adUnits;
    public final LinearLayout container;
    public final int adCount;
    public final ArrayList nativeViews;

    public LoadAdsCallback(Activity activity, String unitId, ArrayList adUnits, LinearLayout container, int adCount, ArrayList nativeViews) {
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
            NativeAdLoader.loadFacebookNativeAd(
                    this.activity,
                    this.unitId,
                    this.adUnits,
                    BigFacebookFailGooglePreloadIgnored.INSTANCE
            );
        } else {
            NativeAdLoader.showGoogleNativeAd(
                    this.activity,
                    this.container,
                    this.adCount,
                    this.nativeViews,
                    IgnoringAdCallback.INSTANCE
            );
        }
    }
}
