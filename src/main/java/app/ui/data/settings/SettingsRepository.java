package app.ui.data.settings;

/** The app's settings store, which the notification helper holds; no setting is read through it. */
public class SettingsRepository {
}
