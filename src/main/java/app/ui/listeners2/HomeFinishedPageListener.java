/*
 * Stateless ad-close callback shared through INSTANCE; like its siblings for indexes 0 and 1, it
 * relies only on HomeActivity's static binding, which must be set before the ad closes.
 */
package app.ui.listeners2;

import app.ads.InterstitialAdManager;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для установки третьей вкладки.
 */
public final class HomeFinishedPageListener implements InterstitialAdManager.AdClosedListener {

    /**
     * Единственный в своём роде.
     */
    public static final HomeFinishedPageListener INSTANCE = new HomeFinishedPageListener();

    @Override
    public void onClosed() {
        // Moves the static home pager to its third page, index 2, after the ad closes.
        HomeActivity.binding.viewPager.setCurrentItem(2);
    }

}
