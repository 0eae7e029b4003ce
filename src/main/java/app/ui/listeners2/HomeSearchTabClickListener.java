/*
 * Home tab button handler that keeps its activity and, on each tap, shows that activity's search
 * interstitial ad loader.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.HomeActivity;

public final class HomeSearchTabClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        // This uses searchAdLoader, unlike the first two buttons.
        this.homeActivity.searchAdLoader.show();
    }

    public HomeSearchTabClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
