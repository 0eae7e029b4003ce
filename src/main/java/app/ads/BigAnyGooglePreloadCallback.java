/*
 * Preloads the next Google native ad after a big ad is shown under the "Any" strategy.
 * showGoogleNativeAd reports true only after the ad is in the container, and only then does
 * loadGoogleNativeAd start on the same list.
 */
package app.ads;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On success, loads a Google native ad into list. On failure it does nothing.
 */
public final class BigAnyGooglePreloadCallback implements NativeAdLoader.ResultCallback {
    public final Activity activity;
    public final String adUnitId;
    public final ArrayList list;

    @Override
    public final void onResult(boolean success) {
        Activity act = this.activity;
        String id = this.adUnitId;
        ArrayList list = this.list;
        // A failed show, such as one from an empty list, starts no load from here.
        if (success) {
            // The load result is ignored through NoOpResultCallback.
            NativeAdLoader.loadGoogleNativeAd(act, id, list, NoOpResultCallback.INSTANCE);
        }

    }

    public BigAnyGooglePreloadCallback(Activity activity, String adUnitId, ArrayList list) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.list = list;
    }
}
