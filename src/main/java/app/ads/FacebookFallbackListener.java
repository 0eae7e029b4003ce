/*
 * Listener for the Facebook-first load. A Facebook error starts a Google interstitial load for the
 * same manager, which fills googleAd for show's fallback branch; a dismissal may reload the
 * Facebook ad before the manager reports the close.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FacebookFallbackListener implements InterstitialAdListener{

    public final InterstitialAdManager manager;

    public FacebookFallbackListener(InterstitialAdManager manager){
        this.manager=manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
        manager.loaded = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load "+adError);
        manager.loaded = false;
        // The Google request uses GoogleLoadCallback, whose dismiss callback clears googleAd
        // without reloading, so each Facebook error leads to one Google request.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback interstitialAdLoadCallback= new GoogleLoadCallback(manager);
        InterstitialAd.load(manager.activity, manager.googleUnitId, adRequest, interstitialAdLoadCallback);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
            if(manager.reloadOnDismiss){
                // The reload is requested on the same facebookAd object before onAdClosed notifies
                // the caller.
                manager.facebookAd.loadAd();
            }

            manager.onAdClosed();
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
