/*
 * A Google native ad load listener that reports success, then keeps only the newest ad in a shared
 * list by clearing the list before adding.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader.ResultCallback listener;
    public final ArrayList list;

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdLoader.ResultCallback listener = this.listener;
        ArrayList list = this.list;
        Log.d("CustomAds", "GOOGLE_NATIVE_PRE_LOADING_AD - Loaded ");
        // The callback runs before the list is updated, so it still sees the previous ad or an
        // empty list.
        listener.onResult(true);
        list.clear();
        list.add(ad);
    }

    public NativeAdLoadListener(NativeAdLoader.ResultCallback listener, ArrayList list) {
        this.listener = listener;
        this.list = list;
    }
}
