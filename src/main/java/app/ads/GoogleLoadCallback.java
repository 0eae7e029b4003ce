/*
 * Load callback for the Google interstitial requested as the fallback after a Facebook error. It
 * records the outcome in the manager's shared loaded flag and googleAd field, and on success
 * attaches a ClearOnDismissCallback that holds this callback so it can reach the manager.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class GoogleLoadCallback extends InterstitialAdLoadCallback {
        public final InterstitialAdManager manager;

        public GoogleLoadCallback(InterstitialAdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load "+loadAdError);
            manager.loaded = false;
            // googleAd is nulled on failure so show treats the Google side as unavailable and,
            // with nothing else ready, calls onAdClosed.
            manager.googleAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
            manager.loaded = true;
            manager.googleAd = interstitialAd;
            manager.googleAd.setFullScreenContentCallback(new ClearOnDismissCallback(this));
        }
    }
