/*
 * Reacts to the full-screen events of a Google ad for InterstitialAdManager, which it reaches
 * through the stored GoogleAdLoadCallback. Only a dismiss does any work; the failed-to-show,
 * impression and shown events just call the base class.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Dismiss callback attached by GoogleAdLoadCallback to a loaded Google ad. It clears googleAd, reloads
 * when reloadOnDismiss is set, and then reports the close.
 */
public class GoogleAdDismissCallback extends FullScreenContentCallback {
    /**
     * Its manager field is the shared InterstitialAdManager whose googleAd, reloadOnDismiss and
     * onAdClosed the dismiss handler uses.
     */
    public final InterstitialAdManager.GoogleAdLoadCallback loader;

    public GoogleAdDismissCallback(InterstitialAdManager.GoogleAdLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the reload starts, so show() cannot reuse the dismissed ad. If the reload
        // fails, googleAd stays null.
        this.loader.manager.googleAd = null;
        if (this.loader.manager.reloadOnDismiss) {
            this.loader.manager.loadGoogleAd();
        }

        // Runs after the loadGoogleAd call returns, whether or not reloadOnDismiss was set.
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
