/*
 * One Robolectric test of a cold launch: it starts the server, opens SplashActivity with the
 * launcher intent and, after settling, checks that Start is visible and that the remote config
 * values were written to the AppPrefUtilData preferences.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belvodor.downloader.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsStartButtonAndStoresRemoteConfig() throws Exception {
        // The server is started first because the preference values checked below come from the
        // launch path.
        AppHost.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AppHost.settle(5000);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.buttonStart).getVisibility());
        SharedPreferences prefs = app.getSharedPreferences("AppPrefUtilData", Context.MODE_PRIVATE);
        // searchApi, apiKey and baseLink hold single values, while update holds the whole update
        // JSON, so only a contains check is made on its version key.
        assertEquals("http://api.catalogue.test/", prefs.getString("searchApi", null));
        assertEquals("local-catalogue-key", prefs.getString("apiKey", null));
        assertEquals("http://site.catalogue.test", prefs.getString("baseLink", null));
        assertTrue(prefs.getString("update", "").contains("\"version\""));
    }
}
