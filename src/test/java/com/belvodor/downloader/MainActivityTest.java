/*
 * Robolectric tests that drive MainActivity, its settings and policy screens, the file picker and
 * DrawerActivity by tapping visible text, then check the intents started, the stored preferences
 * and the dialogs shown. The static helpers openMain, tap, find and next are shared with
 * OlderSearchTest. Every test first starts the shared local server. Every action is followed by
 * AppHost.settle so that posted work and network replies land before the asserts run. next
 * consumes the recorded started-activity queue in order, so its calls must follow the order in
 * which screens are started.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodor.downloader.ui.DrawerActivity;
import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.activities.PolicyActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.rating.PrefsHelper;

/** The older entry screen (MainActivity, started by intent as the host would), its settings and the drawer screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric's application for this test, used to look up the package's launch intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        // Static fields are not reset between tests, so a selection mode left on by an earlier
        // test would otherwise carry over into this one.
        MainFragment.isSelectionActive = false;
    }

    /**
     * Builds MainActivity from an explicit intent as the host would, runs it through setup to the
     * resumed state, and then settles 300 ms so work posted during startup finishes before the
     * test looks at the screen.
     */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AppHost.settle(300);
        return main;
    }

    /** Taps the shown text's clickable view (the text itself or the row/button holding it). */
    static void tap(Activity activity, String text) {
        // Searches only the activity's own window from its decor view; dialogs live in separate
        // windows and are never searched here.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.settle(300);
    }

    /**
     * Depth-first search that returns the first exact, case-sensitive text match in child order. A
     * view that is not VISIBLE prunes its whole subtree, so labels of a collapsed speed dial are
     * never found.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next activity started for the given class (others, such as the permission request, are passed over). */
    static Intent next(Activity from, Class<?> target) {
        // Robolectric records started intents instead of launching them. This loop pops them in
        // order and discards those for other classes, which are then gone for later calls. It
        // fails once the queue is empty.
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError("not started: " + target.getSimpleName());
    }

    @Test
    public void speedDialAddsLinkAndSettingsSaveTheSorting() {
        MainActivity main = openMain();
        // Opening the screen already requested a permission, and the test pins the request code
        // that was used.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);

        // "+" expands the speed dial, and only then is its add-link item visible and tappable.
        tap(main, "+");
        tap(main, main.getString(R.string.add_link));
        next(main, AddLinkActivity.class);
        // After an item is chosen, the speed dial collapses, so its add-link label is no longer
        // visible to find.
        assertEquals(null, find(main.binding.mFabButton, main.getString(R.string.add_link)));

        tap(main, "Settings");
        // The settings screen is built by hand from the intent that MainActivity recorded.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class))
                .setup().get();
        AppHost.settle(300);
        tap(settings, settings.getString(R.string.pref_search_sorting));
        // Picks index 3 of the sorting list. The test expects "SizeDESC" to be stored under
        // SORTING and the matching label to show on the settings screen.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        AppHost.settle(300);
        assertEquals("SizeDESC", PrefsHelper.getPref("SORTING", null));
        assertNotNull(find(settings.getWindow().getDecorView(), "Size, largest first"));
    }

    @Test
    public void adAreaOpensThePolicyStoredFromTheRemoteConfig() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Waits up to 100 rounds of 100 ms for the splash's remote config fetch to store
        // privacyPolicy. There is no assert here; the URL check below fails if the value never
        // arrives.
        for (int i = 0; i < 100 && "".equals(PrefsHelper.getPref("privacyPolicy", "")); i++) AppHost.settle(100);

        MainActivity main = openMain();
        tap(main, "Privacy policy");
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, next(main, PolicyActivity.class))
                .setup().get();
        // The WebView must have loaded the policy URL stored from the server's config.
        assertEquals("http://site.catalogue.test/privacy.html", shadowOf(policy.binding.mWebView).getLastLoadedUrl());
    }

    @Test
    public void backHidesTheDownloadsPanelThenAsksBeforeLeaving() {
        MainActivity main = openMain();
        tap(main, "Downloads");
        View panel = main.binding.mMainFragmentContainer;
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Checks the hosting chain: the main_fragment container sits inside the panel, and the
        // fragment's own view sits inside that container.
        assertSame(panel, main.findViewById(R.id.main_fragment).getParent());
        assertSame(main.mainFragment.getView().getParent(), main.findViewById(R.id.main_fragment));

        // The first back press only hides the downloads panel; the activity keeps running.
        main.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(main.isFinishing());

        // With the panel already hidden, back opens an exit confirmation instead of finishing at
        // once.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void pickedFileOpensTheAddScreenAndNoFileShowsTheErrorOnce() {
        MainActivity main = openMain();
        ShadowActivity shadow = shadowOf(main);
        Uri file = Uri.parse("file:///sdcard/Download/tiny-test-file.txt.torrent");
        tap(main, "Open file");
        // "Open file" starts the file manager for a result with request code 1. The result below
        // is delivered against that intent.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(FileManagerDialog.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(1, chooser.requestCode);
        // A picked file's URI is handed on unchanged as the "uri" extra of AddTorrentActivity.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, next(main, AddTorrentActivity.class).getParcelableExtra("uri"));

        // Two results in a row that carry no data.
        for (int i = 0; i < 2; i++) {
            tap(main, "Open file");
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
            AppHost.settle(300);
        }
        // The count covers every dialog shown during the test, so exactly one dialog means the
        // second empty result did not add a second error dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(main.getString(R.string.error_open_torrent_file), shadowOf(error).getMessage().toString());
    }

    @Test
    public void drawerScreenClosesOnATouchOfItsTransparentArea() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Builds an ACTION_DOWN at (10, 10) with the same down and event time. One touch on the
        // transparent area is enough to finish the screen.
        long now = SystemClock.uptimeMillis();
        drawer.findViewById(R.id.transparentView)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(drawer.isFinishing());
    }
}
