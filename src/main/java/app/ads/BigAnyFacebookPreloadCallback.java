/*
 * Chains the next Facebook native ad load after a big ad shown under the "Any" strategy.
 * showAdWithFallback hands this to showFacebookNativeAd, whose true result starts
 * loadFacebookNativeAd on the same list the show read from.
 */
package app.ads;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On success, loads a Facebook native ad into list. On failure it does nothing.
 */
public final class BigAnyFacebookPreloadCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String adUnitId;
    /**
     * Held by reference, so the newly loaded ad lands in the caller's list for the next show.
     */
    public final ArrayList list;

    @Override
    public final void onResult(boolean success) {
        Activity act = this.activity;
        String id = this.adUnitId;
        ArrayList list = this.list;
        // The result of the load itself goes to a callback that ignores it.
        if (success) {
            NativeAdLoader.loadFacebookNativeAd(act, id, list, BigAnyFacebookPreloadIgnored.INSTANCE);
        }

    }

    public BigAnyFacebookPreloadCallback(Activity activity, String adUnitId, ArrayList list) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.list = list;
    }
}
