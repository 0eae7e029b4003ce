/*
 * Starts PolicyActivity from the main screen with the privacyPolicy preference, defaulting to an
 * empty string, as the url extra. Unlike the home-screen version it does not touch a drawer.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.activities.PolicyActivity;

import java.util.Objects;

import app.rating.PrefsHelper;

public final class MainPolicyClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.mainActivity;
        // Throws NullPointerException at click time if the listener was built without an activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, PolicyActivity.class).putExtra("url", (String) PrefsHelper.getPref("privacyPolicy", "")));
    }

    public MainPolicyClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
