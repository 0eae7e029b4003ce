/*
 * Home tab button handler that keeps its activity and, on each tap, shows the activity's finished
 * interstitial ad loader.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.HomeActivity;

public final class HomeFinishedTabClickListener implements View.OnClickListener {

    /**
     * Final, fixed at construction.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        // This is the same as the other home buttons, but it uses the finished ad loader.
        this.homeActivity.finishedAdLoader.show();
    }

    public HomeFinishedTabClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
