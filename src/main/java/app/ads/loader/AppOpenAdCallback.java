package app.ads.loader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belvodor.downloader.adutils.AppOpenManager;

/**
 * Keeps AppOpenManager's showing state in step with the full-screen ad lifecycle.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }


    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad and load a new one.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;

        // Reloading only after the shown ad is cleared means the next show uses a fresh ad.
        appOpenManager.loadAd();
    }

    /**
     * Called when fullscreen content failed to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {


    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is static, so this write and the instance-qualified one on dismiss set the
        // same field.
        AppOpenManager.isShowingAd = true;

    }
}
