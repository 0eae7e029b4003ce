/*
 * Facebook interstitial listener that copies load success or failure into the manager's shared
 * loaded flag and reports a dismissal through manager.onAdClosed, with no reload and no further
 * fallback.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookDismissListener implements InterstitialAdListener{

    public final InterstitialAdManager manager;

    public FacebookDismissListener(InterstitialAdManager manager){
        this.manager=manager;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
        this.manager.loaded = true;
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load "+adError);
        // Only the flag changes on error; facebookAd stays set, and show guards it with isAdLoaded
        // before showing.
        this.manager.loaded = false;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.manager.onAdClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
