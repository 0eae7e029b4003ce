/*
 * Chains a load after showGoogleNativeAd for the SMALL "Google" strategy. Because loading happens
 * only on true, an empty or mismatched list never starts a load from here.
 */
package app.ads;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On success, loads Google native ads for unitId and ignores that request's result. On failure,
 * it does nothing. ads is held by reference.
 */
public final class SmallGooglePreloadCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String unitId;
    public final ArrayList ads;

    public SmallGooglePreloadCallback(Activity activity, String unitId, ArrayList ads) {
        this.activity = activity;
        this.unitId = unitId;
        this.ads = ads;
    }

    @Override
    public final void onResult(boolean success) {
        // Loads into the same ads list that the shown ad came from.
        if (success) {
            NativeAdLoader.loadGoogleNativeAd(
                    this.activity,
                    this.unitId,
                    this.ads,
                    SmallGooglePreloadIgnored.INSTANCE
            );
        }
    }
}
