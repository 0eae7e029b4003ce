package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * On success, loads a Facebook banner using placement. On failure, shows a Google native ad in
 * list using unitId and size.
 */
public final class SmallFacebookFailGoogleCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String adUnitId;
    public final ArrayList placement;
    public final LinearLayout list;
    public final int unitId;
    public final ArrayList size;

    @Override
    public final void onResult(boolean success) {
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        ArrayList placement = this.placement;
        LinearLayout list = this.list;
        int unitId = this.unitId;
        ArrayList size = this.size;
        if (success) {
            // The callbacks on both branches ignore the outcome of the second load.
            NativeAdLoader.loadFacebookBannerAd(activity, adUnitId, placement, SmallFacebookFailGooglePreloadIgnored.INSTANCE);
        } else {
            NativeAdLoader.showGoogleNativeAd(activity, list, unitId, size, SmallFacebookFailGoogleFallbackIgnored.INSTANCE);
        }

    }

    public SmallFacebookFailGoogleCallback(Activity activity, String adUnitId, ArrayList placement, LinearLayout list, int unitId, ArrayList size) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.list = list;
        this.unitId = unitId;
        this.size = size;
    }
}
