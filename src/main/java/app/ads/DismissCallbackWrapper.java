package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Dismiss callback attached by ManagerHolder to a loaded Google ad. It clears googleAd, reloads
 * when reloadOnDismiss is set, and then reports the close.
 */
public class DismissCallbackWrapper extends FullScreenContentCallback {
    public final InterstitialAdManager.ManagerHolder wrapper;

    public DismissCallbackWrapper(InterstitialAdManager.ManagerHolder wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the reload starts, so show() cannot reuse the dismissed ad. If the reload
        // fails, googleAd stays null.
        this.wrapper.manager.googleAd = null;
        if (this.wrapper.manager.reloadOnDismiss) {
            this.wrapper.manager.loadGoogleAd();
        }

        this.wrapper.manager.onAdClosed();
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
