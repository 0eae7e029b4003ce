/*
 * Runs when an interstitial ad closes on the dashboard and opens the home screen in a mode chosen
 * by the dashboard's selected tab. Tab 1 sets fromSearch, tab 2 sets fromFinish, and any other tab
 * opens nothing.
 */
package app.ui.listeners2;

import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.belvodor.downloader.ui.activities.DashboardActivity;
import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для обработки закрытия показа полноэкранной рекламы.
 */
public final class DashboardNavigationListener implements InterstitialAdManager.AdClosedListener {

    /**
     * Экземпляр активити.
     */
    public final DashboardActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public DashboardNavigationListener(final DashboardActivity act) {
        activity = act;
    }

    @Override
    public void onClosed() {
        DashboardActivity act = activity;
        // The two extras always have opposite values. For example, selectedTab 2 gives fromSearch
        // false and fromFinish true.
        if (act.selectedTab == 1) {
            Intent intent = new Intent(act.context, HomeActivity.class)
                    .putExtra("fromSearch", true)
                    .putExtra("fromFinish", false);
            act.startActivity(intent);
        } else if (act.selectedTab == 2) {
            Intent intent = new Intent(act.context, HomeActivity.class)
                    .putExtra("fromSearch", false)
                    .putExtra("fromFinish", true);
            act.startActivity(intent);
        }
    }

}
