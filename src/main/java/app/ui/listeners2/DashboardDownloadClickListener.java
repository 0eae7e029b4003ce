/*
 * Twin of the search tab handler, storing tab 2 on the activity before showing the same ad loader,
 * so both dashboard tabs go through one ad.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.DashboardActivity;

/**
 * Класс для обработки нажатий на вкладку №2.
 */
public final class DashboardDownloadClickListener implements View.OnClickListener {

    /**
     * Ссылка на активити.
     */
    public final DashboardActivity activity;

    /**
     * Keeps the activity for the click to use.
     */
    public DashboardDownloadClickListener(final DashboardActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final View view) {
        // Set before showing the ad, so the ad-close handler opens the home screen marked as from
        // finish.
        activity.selectedTab = 2;
        activity.adLoader.show();
    }

}
