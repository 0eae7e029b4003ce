/*
 * Robolectric tests that drive the app's launch flow through real activities: the splash Start
 * button leading to the dashboard, the offline dialog, the update dialog built from a remote
 * config file, the first-launch terms screen and the dashboard's Facebook native ad. Before every
 * test, the @Before method runs AppHost.startServer. Each test then launches or builds its
 * activities and calls AppHost.settle between an action and its assertions. Tests that change a
 * static field or the belvodor.remoteConfig system property put the old value back in finally,
 * because those outlive a single test.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvodor.downloader.ui.activities.DashboardActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;
import com.belvodor.downloader.ui.activities.TermsConditionActivity;
import com.facebook.ads.NativeAd;

import app.ads.loader.AdsConfigLoader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards; the update test writes
     * its remote-config.json here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context app;

    /**
     * Runs before every test, so every launch finds the server already started.
     */
    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Starts SplashActivity with the package's launcher intent, as the home screen would, and
     * setup() takes it through create, start, resume and visible before returning.
     */
    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Sends a real touch pair at (5, 5) instead of calling performClick, so the view's own touch
     * handling decides whether this is a click; the UP comes 80 ms after the DOWN, well under the
     * long-press timeout.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void startTapOpensDashboardAndFinishesSplash() {
        // Three notification channels already exist before any activity is launched, so the
        // application registers them when it starts.
        assertEquals(3, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        Activity splash = launch();
        // The tap waits for the settle so the Start button is reachable; StartTest checks that it
        // is visible after a similar settle.
        AppHost.settle(4000);
        tap(splash.findViewById(R.id.buttonStart));
        AppHost.settle(300);

        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent it returns, so it can be read only once;
        // building the dashboard from it checks that the dashboard does not finish itself on
        // launch.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void offlineDialogStaysUntilTryAgainFindsNetwork() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so the second half of the test can bring the device
        // back online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        // Back does not dismiss the dialog, so the user cannot get past it without a connection.
        first.onBackPressed();
        assertTrue(first.isShowing());

        // While still offline, Try Again closes this dialog and shows a new one rather than
        // reusing it, and Start stays hidden.
        first.findViewById(R.id.buttonTryAgain).performClick();
        AppHost.settle(3000);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals(View.GONE, splash.findViewById(R.id.buttonStart).getVisibility());

        // With the network back, Try Again closes the dialog and Start becomes visible.
        shadowOf(cm).setActiveNetworkInfo(online);
        second.findViewById(R.id.buttonTryAgain).performClick();
        AppHost.settle(4000);
        assertFalse(second.isShowing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.buttonStart).getVisibility());
    }

    @Test
    public void newerVersionShowsUpdateDialogThatOpensRedirectLink() throws Exception {
        // Version 9 is enough for the launch path to offer an update, and this message is what the
        // dialog shows.
        String update = new JSONObject().put("version", 9).put("update_message", "Version 9 is out.")
                .put("redirect_link", "site.catalogue.test/update.html").toString();
        // update_app and ads_data are stored as strings that hold JSON, not as nested objects; the
        // other keys are present but empty.
        String config = new JSONObject().put("privacy_policy", "").put("update_app", update).put("ads_data", "[]")
                .put("base_search_url", "").put("Api-key", "").put("Api", "").put("terms_and_condition", "").toString();
        File file = tmp.newFile("remote-config.json");
        // The file wraps the whole config string under the belvodor key, and belvodor.remoteConfig
        // points the launch path at this file.
        Files.write(file.toPath(), new JSONObject().put("belvodor", config).toString().getBytes(StandardCharsets.UTF_8));
        // setProperty returns the previous value, which the finally block puts back so that later
        // tests see the earlier setting.
        String before = System.setProperty("belvodor.remoteConfig", file.getPath());
        try {
            Activity splash = launch();
            AppHost.settle(4000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Version 9 is out.", ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
            // While the update dialog is up, Start stays hidden.
            assertEquals(View.GONE, splash.findViewById(R.id.buttonStart).getVisibility());

            dialog.findViewById(R.id.btnupdate).performClick();
            Intent view = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://site.catalogue.test/update.html", view.getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            System.setProperty("belvodor.remoteConfig", before);
        }
    }

    @Test
    public void termsOverFirstDashboardCloseOnlyWhenTicked() {
        // With fresh preferences, the dashboard counts as a first launch and opens
        // TermsConditionActivity at once.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class)).setup().get();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TermsConditionActivity.class.getName(), next.getComponent().getClassName());
        Activity terms = Robolectric.buildActivity(TermsConditionActivity.class, next).setup().get();
        View agree = terms.findViewById(R.id.checkboxAgree);
        View proceed = terms.findViewById(R.id.buttonContinue);

        // Continue does nothing until the checkbox is ticked; ticking also switches its background
        // colour from 0xFF78909C to 0xFF1E88E5.
        proceed.performClick();
        assertFalse(terms.isFinishing());
        assertEquals(0xFF78909C, ((GradientDrawable) proceed.getBackground()).getColor().getDefaultColor());
        agree.performClick();
        assertEquals(0xFF1E88E5, ((GradientDrawable) proceed.getBackground()).getColor().getDefaultColor());
        proceed.performClick();
        // Continuing once ticked finishes the terms screen and stores isFirstLaunch as false in
        // AppPrefUtilData.
        assertTrue(terms.isFinishing());
        assertFalse(app.getSharedPreferences("AppPrefUtilData", Context.MODE_PRIVATE).getBoolean("isFirstLaunch", true));

        // A second dashboard now starts nothing, so the terms screen appears only while
        // isFirstLaunch is unset or true.
        Activity again = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class)).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void dashboardFacebookFirstShowsThePreloadedFacebookNativeAd() {
        // nativeDashboardShow and facebookNativeAds are static, so their old values are saved here
        // and restored in finally to leave other tests unaffected.
        String show = AdsConfigLoader.nativeDashboardShow;
        // In Facebook_Fail_Google mode the dashboard uses the Facebook ad already placed in
        // facebookNativeAds; native_ad_title appearing in nativeAdContainer shows that the
        // Facebook layout was bound.
        AdsConfigLoader.nativeDashboardShow = "Facebook_Fail_Google";
        MyMainApplication.facebookNativeAds.add(new NativeAd(app, "placement"));
        try {
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                    new Intent(app, DashboardActivity.class)).setup().get();
            assertNotNull(dashboard.binding.nativeAdContainer.findViewById(R.id.native_ad_title));
        } finally {
            AdsConfigLoader.nativeDashboardShow = show;
            MyMainApplication.facebookNativeAds.clear();
        }
    }
}
