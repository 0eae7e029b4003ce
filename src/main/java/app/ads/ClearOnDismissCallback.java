/*
 * Full-screen callback for a Google interstitial loaded through GoogleLoadCallback. It reaches the
 * shared InterstitialAdManager through the loader's manager field and acts only on dismissal,
 * leaving the other events to the base class.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ClearOnDismissCallback extends FullScreenContentCallback {
        public final GoogleLoadCallback loader;

        public ClearOnDismissCallback(GoogleLoadCallback loader) {
            this.loader = loader;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Clearing googleAd first makes show take its no-ad branch until a new load succeeds;
            // nothing here requests a reload.
            this.loader.manager.googleAd = null;
            this.loader.manager.onAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
        }
    }
