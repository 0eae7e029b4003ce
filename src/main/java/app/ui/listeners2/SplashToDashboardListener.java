/*
 * Called when the splash screen's interstitial closes. It opens the dashboard and finishes the
 * splash activity so back does not return to it, or does nothing if isSetupDone is already true.
 */
package app.ui.listeners2;

import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.belvodor.downloader.ui.activities.DashboardActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;

/**
 * Класс для обработки закрытия рекламы.
 */
public final class SplashToDashboardListener implements InterstitialAdManager.AdClosedListener {

    /**
     * Ссылка на активити.
     */
    public final SplashActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public SplashToDashboardListener(final SplashActivity act) {
        activity = act;
    }

    @Override
    public void onClosed() {
        SplashActivity act = activity;
        if (!act.isSetupDone) {
            act.startActivity(new Intent(act, DashboardActivity.class));
            act.finish();
        }
    }

}
