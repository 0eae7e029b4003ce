package d.h.d.z;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config (not served here): the Callable of setConfigSettingsAsync, applying settings to a config. */
public final class a implements Callable<Void> {
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig config;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings;

    public a(com.google.firebase.remoteconfig.FirebaseRemoteConfig config, com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
