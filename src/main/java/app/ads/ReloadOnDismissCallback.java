/*
 * Dismiss handler for Google ads loaded in Google-first mode. It clears the shown ad, requests
 * another Google-first load if reloadOnDismiss is set, then reports the close to the manager,
 * which sets loaded to false and calls the caller's listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ReloadOnDismissCallback extends FullScreenContentCallback {
    public final GoogleLoadFallbackCallback owner;

    public ReloadOnDismissCallback(GoogleLoadFallbackCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.owner.manager.googleAd = null;
        if (this.owner.manager.reloadOnDismiss) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // A fresh GoogleLoadFallbackCallback keeps the chain going: a successful reload gets
            // another ReloadOnDismissCallback, and a failed one falls back to Facebook.
            InterstitialAd.load(this.owner.manager.activity, this.owner.manager.googleUnitId, adRequest, new GoogleLoadFallbackCallback(this.owner.manager));
        }

        this.owner.manager.onAdClosed();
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
