/*
 * Opens PolicyActivity with the privacyPolicy preference as its url extra. Before that it takes
 * the left-gravity view from drawerLayout.e, and if m returns true for it, calls b with
 * Gravity.LEFT.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.activities.PolicyActivity;

import app.rating.PrefsHelper;

import java.util.Objects;

public final class HomePolicyClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.homeActivity;

        Objects.requireNonNull(activity);

        DrawerLayout drawerLayout = HomeActivity.binding.drawerLayout;

        View drawer = drawerLayout.e(Gravity.LEFT);

        // A null view from e skips m, so a layout without a left view goes straight to the
        // activity start.
        if (drawer != null ? drawerLayout.m(drawer) : false) {
            HomeActivity.binding.drawerLayout.b(Gravity.LEFT);
        }

        // An unset preference yields an empty url extra, not null, and PolicyActivity is started
        // either way.
        activity.startActivity(new Intent(activity, PolicyActivity.class).putExtra("url", (String) PrefsHelper.getPref("privacyPolicy","")));
    }

    public HomePolicyClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
