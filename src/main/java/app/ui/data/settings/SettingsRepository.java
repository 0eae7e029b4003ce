package app.ui.data.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in its default shared preferences. */
public class SettingsRepository {
    public final SharedPreferences prefs;

    public SettingsRepository(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
