/*
 * Home tab button handler that keeps its activity and, on each tap, shows that activity's
 * downloading interstitial ad loader.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.HomeActivity;

public final class HomeDownloadingTabClickListener implements View.OnClickListener {

    /**
     * Final, so the listener stays tied to one activity.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; this only delegates to the downloading ad loader.
        this.homeActivity.downloadingAdLoader.show();
    }

    public HomeDownloadingTabClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
