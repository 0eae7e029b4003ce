/*
 * Finds the app's launcher activity through the package manager and starts it in Robolectric with
 * its launch intent once the local server is up. It then lets the app run for a configurable time,
 * prints the screen's visible text and saves a rendered picture.
 */
package com.belvodor.downloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): runs the app in Robolectric from its launcher with the local
 * server, prints the text the screen shows and saves a picture to target/screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate and resume, so the screen
        // is fully shown before settling begins.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The wait comes from the belvodor.settleMillis system property, in milliseconds of app
        // time, with 5000 as the default; pass it with -D to change it.
        AppHost.settle(Long.getLong("belvodor.settleMillis", 5000));
        System.out.println("Screen of " + splash.getClass().getSimpleName() + ":");
        System.out.print(AppHost.screenText(splash));
        AppHost.savePicture(splash, "target/screen.png");
        System.out.println("Picture: target/screen.png");
    }
}
