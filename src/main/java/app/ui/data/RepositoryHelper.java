/*
 * Lazily creates one shared SettingsRepository on the first call; synchronized so concurrent first
 * calls make only one.
 */
package app.ui.data;

import android.content.Context;

import app.ui.data.settings.SettingsRepository;

public final class RepositoryHelper {
    private static SettingsRepository settingsRepository;

    private RepositoryHelper() {
    }

    public static synchronized SettingsRepository getSettingsRepository(Context context) {
        if (settingsRepository == null) settingsRepository = new SettingsRepository();
        return settingsRepository;
    }
}
