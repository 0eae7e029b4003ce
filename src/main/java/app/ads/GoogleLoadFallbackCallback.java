/*
 * Load callback for the Google-first mode. A loaded ad is stored in the manager with a
 * ReloadOnDismissCallback, while a failed load builds a new Facebook interstitial with a
 * FacebookDismissListener so show can fall back to it.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class GoogleLoadFallbackCallback extends InterstitialAdLoadCallback {
        public final InterstitialAdManager manager;

        public GoogleLoadFallbackCallback(InterstitialAdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load "+loadAdError);
            manager.loaded = false;
            manager.googleAd = null;
            // Each Google failure replaces any earlier facebookAd with a new object; its
            // FacebookDismissListener only updates loaded and reports dismissal, without
            // reloading.
            manager.facebookAd = new com.facebook.ads.InterstitialAd(manager.activity, manager.facebookPlacementId);
            InterstitialAdListener interstitialAdListener = new FacebookDismissListener(manager);
            com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig config= manager.facebookAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();
            manager.facebookAd.loadAd(config);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
            manager.loaded = true;
            manager.googleAd = interstitialAd;
            // Passing this callback lets ReloadOnDismissCallback reach the manager and request the
            // next load through the same Google-first path.
            manager.googleAd.setFullScreenContentCallback(new ReloadOnDismissCallback(this));
        }
    }
