/*
 * Failure listener for a Play services task started by the splash screen. When firstLaunch is
 * false it calls fetchRemoteConfig(true) and applies the ads config with true; on a first launch
 * the failure is ignored.
 */
package app.ui.listeners2;

import com.belvodor.downloader.ui.activities.SplashActivity;

import app.ads.loader.AdsConfigLoader;

import java.util.Objects;

public final class SplashFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public final SplashActivity activity;
    public final boolean firstLaunch;

    @Override
    public final void a(Exception e) {
        // The exception is never inspected; only the firstLaunch flag captured at construction
        // decides what happens.
        boolean firstLaunchLocal = this.firstLaunch;
        Objects.requireNonNull(this.activity);
        if (!firstLaunchLocal) {
            this.activity.fetchRemoteConfig(true);
            AdsConfigLoader.applyAdsConfig(this.activity, true);
        }
    }

    public SplashFailureListener(SplashActivity splashActivity, boolean firstLaunch) {
        this.activity = splashActivity;
        this.firstLaunch = firstLaunch;
    }
}
