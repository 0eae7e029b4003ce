/*
 * Starts SettingActivity from the main screen with no extras. The activity reference is
 * null-checked first, so a listener built without one throws on click.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.setting.SettingActivity;

import java.util.Objects;

public final class MainSettingsClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.mainActivity;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public MainSettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
