/*
 * Stateless ad-close callback shared through INSTANCE; it reaches the pager only through
 * HomeActivity's static binding, so that binding must be set before the ad can close.
 */
package app.ui.listeners2;

import app.ads.InterstitialAdManager;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для установки первой вкладки.
 */
public final class HomeSearchPageListener implements InterstitialAdManager.AdClosedListener {

    /**
     * Единственный в своём роде.
     */
    public static final HomeSearchPageListener INSTANCE = new HomeSearchPageListener();

    @Override
    public void onClosed() {
        // Moves the static home pager to its first page, index 0, after the ad closes.
        HomeActivity.binding.viewPager.setCurrentItem(0);
    }

}
