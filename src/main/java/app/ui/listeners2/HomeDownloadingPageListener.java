/*
 * Stateless ad-close callback shared through INSTANCE; it keeps no state of its own and reaches
 * the pager only through HomeActivity's static binding, so it needs no activity reference.
 */
package app.ui.listeners2;

import app.ads.InterstitialAdManager;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для установки вкладки с индексом 1.
 */
public final class HomeDownloadingPageListener implements InterstitialAdManager.AdClosedListener {

    /**
     * Единственный в своём роде.
     */
    public static final HomeDownloadingPageListener INSTANCE = new HomeDownloadingPageListener();

    @Override
    public void onClosed() {
        // Moves the static home pager to the second page, index 1. The static binding must already
        // be set.
        HomeActivity.binding.viewPager.setCurrentItem(1);
    }

}
