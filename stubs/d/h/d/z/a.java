package d.h.d.z;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config (not served here): the Callable of setConfigSettingsAsync, applying settings to a config. */
public final class a implements Callable<Void> {
    private final j config;
    private final o settings;

    public a(j config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
