/*
 * Called when an interstitial ad closes on the home screen. It continues the back navigation by
 * sending a back press to the activity's back-pressed dispatcher, so registered back callbacks run
 * before the default handling.
 */
package app.ui.listeners2;

import app.ads.InterstitialAdManager;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для колбека закрытия рекламы.
 */
public final class HomeNavigationCallback implements InterstitialAdManager.AdClosedListener {

    /**
     * Активити.
     */
    public final HomeActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public HomeNavigationCallback(final HomeActivity act) {
        this.activity = act;
    }

    @Override
    public void onClosed() {
        activity.mOnBackPressedDispatcher.onBackPressed();
    }

}
