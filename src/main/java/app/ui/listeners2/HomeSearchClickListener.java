/*
 * Header tap handler that reveals the search field through HomeActivity's static binding, which
 * must be set before any tap.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * A tap on the header's search area shows the search field and puts the cursor in it.
 */
public final class HomeSearchClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeSearchClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        HomeActivity.binding.searchAutoComplete.setVisibility(View.VISIBLE);
        // Focus comes after making it visible, since a hidden view cannot take focus.
        HomeActivity.binding.searchAutoComplete.requestFocus();
    }
}
