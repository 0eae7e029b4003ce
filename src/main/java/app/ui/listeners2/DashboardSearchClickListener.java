/*
 * Dashboard tab handler: a tap stores the chosen tab in the activity and shows its interstitial,
 * leaving navigation to the ad-close handler.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.DashboardActivity;

/**
 * Класс для обработки нажатий на вкладку №1.
 */
public final class DashboardSearchClickListener implements View.OnClickListener {

    /**
     * Ссылка на активити.
     */
    public final DashboardActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public DashboardSearchClickListener(final DashboardActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final View view) {
        // Must be set before the ad is shown. The ad-close handler reads value 1 and opens the
        // home screen marked as coming from search.
        activity.selectedTab = 1;
        // Repeated taps show the ad again each time with the same stored tab.
        activity.adLoader.show();
    }

}
