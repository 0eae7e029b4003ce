/*
 * These Robolectric tests cover navigation around the home screen. They check how dashboard icons
 * pick the starting page, how the bottom bar switches pages and header styling, the drawer and
 * overflow menu, back handling while rows are selected, and the shutdown action. Robolectric only
 * records started activities and does not launch them, so helpers pull each recorded intent and
 * build the target activity from it by hand. addTorrent is also used by FinishedTest to add a
 * torrent through the real add screen. Every test starts the server in setUp, and tearDown closes
 * the screens that were kept.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.ui.activities.DashboardActivity;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.activities.PolicyActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.main.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

import finish.ui.FinishFragment;
import finish.ui.FinishedTabCallbackImpl;
import search.fragment.listeners.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    static void tap(View view) {
        view.performClick();
        AppHost.settle(300);
    }

    /** The next activity started for the given class (others, such as the first-run terms, are passed over). */
    static Intent started(Activity from, Class<?> target) {
        Intent intent;
        // Each call to getNextStartedActivity removes an intent from the recorded queue, so
        // non-matching intents are gone after this loop and a second call will not see them.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (target.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        fail("not started: " + target.getSimpleName());
        // This line is never reached, because fail throws an AssertionError; it exists only so the
        // method compiles.
        return null;
    }

    /** Taps a dashboard icon (started as the splash starts the dashboard) and opens the home screen it asks for. */
    static ActivityController<HomeActivity> openHome(int icon) {
        Context app = RuntimeEnvironment.getApplication();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class)).setup().get();
        AppHost.settle(300);
        tap(dashboard.findViewById(icon));
        // The dashboard only records the HomeActivity intent it asked for, with its extras.
        // Building from that intent gives the home screen exactly the flags a real tap would pass.
        ActivityController<HomeActivity> home = AppHost.keep(Robolectric.buildActivity(HomeActivity.class, started(dashboard, HomeActivity.class)).setup());
        AppHost.settle(500);
        return home;
    }

    /** Over the home screen, adds a .torrent of the seed folder on the add screen (as the file chooser's result opens it), then returns. */
    static void addTorrent(ActivityController<HomeActivity> home, String name) {
        // Pausing and stopping the home screen first mirrors the add screen covering it, so
        // restart().resume() afterwards runs the return path the app normally takes.
        home.pause().stop();
        // The name is a seed file such as "tiny-test-file.txt", and the .torrent suffix is
        // appended here. The file URI goes in the "uri" extra, where the file chooser's result
        // would normally put it.
        File file = new File(System.getProperty("belvodor.seeds"), name + ".torrent");
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTorrentActivity.class).putExtra("uri", Uri.fromFile(file))).setup().get();
        AppHost.settle(1000);
        tap(add.findViewById(R.id.buttonDownload));
        AppHost.settle(1000);
        // isFinishing confirms that tapping buttonDownload accepted the torrent and closed the add
        // screen.
        assertTrue(add.isFinishing());
        home.restart().resume();
        AppHost.settle(300);
    }

    /** A view of the bottom bar (the search page has its own linearSearch). */
    private static View bar(Activity home, int id) {
        return home.findViewById(R.id.bottomNavigation).findViewById(id);
    }

    private static int page(Activity home) {
        return HomeActivity.binding.viewPager.getCurrentItem();
    }

    private static String title(Activity home) {
        TextView title = home.findViewById(R.id.txtTitle);
        // A hidden title is reported as "" so that the search page, which hides txtTitle, can be
        // compared directly.
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
    }

    private static int header(Activity home) {
        // The cast assumes the toolbar background is a plain colour; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) home.findViewById(R.id.toolBar).getBackground()).getColor();
    }

    private static boolean shows(Activity home, int id, int drawable) {
        // This compares the resource id the image's drawable was created from, so selected and
        // unselected icons are told apart without comparing pixels.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void dashboardIconsOpenHomeAndBottomItemsSwitchPages() {
        HomeActivity home = openHome(R.id.linearTorrentDownload).get();
        // The download icon opens on page 2, the finished page, and the search icon opens on page
        // 0.
        assertTrue(home.fromFinish);
        assertEquals(2, page(home));
        assertEquals("Finished", title(home));
        assertTrue(shows(home, R.id.bottomImgFinished, R.drawable.bottom_finished_select));
        // These are the tags FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>", which makes them a way to check which fragment sits at positions 0, 1
        // and 2.
        String pages = "android:switcher:" + R.id.uiViewPager + ":";
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(pages + 0) instanceof SearchFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(pages + 1) instanceof MainFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(pages + 2) instanceof FinishFragment);

        tap(bar(home, R.id.linearDownloading));
        assertEquals(1, page(home));
        assertEquals("Downloading", title(home));
        assertTrue(shows(home, R.id.bottomImgDownloading, R.drawable.bottom_downloading_select));
        assertTrue(shows(home, R.id.bottomImgFinished, R.drawable.bottom_finished_unselect));
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgDelete).getVisibility());

        // The search page hides both the title and imgDelete, and it switches the header colour
        // from v3_header_bg to v3_background.
        tap(bar(home, R.id.linearSearch));
        assertEquals(0, page(home));
        assertEquals("", title(home));
        assertTrue(shows(home, R.id.bottomImgSearch, R.drawable.bottom_search_select));
        assertEquals(View.GONE, home.findViewById(R.id.imgDelete).getVisibility());
        assertEquals(home.getColor(R.color.v3_background), header(home));

        tap(bar(home, R.id.linearFinished));
        assertEquals(2, page(home));
        assertEquals(home.getColor(R.color.v3_header_bg), header(home));

        HomeActivity fromSearch = openHome(R.id.linearTorrentSearch).get();
        assertTrue(fromSearch.fromSearch);
        assertEquals(0, page(fromSearch));
        assertEquals("", title(fromSearch));
    }

    @Test
    public void menuOpensDrawerWhosePolicyItemOpensTheStoredUrl() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The long settle gives the splash screen time to show buttonStart before it is tapped.
        // started() then skips over any first-run terms screen to reach the dashboard.
        AppHost.settle(5000);
        tap(splash.findViewById(R.id.buttonStart));
        started(splash, DashboardActivity.class);
        HomeActivity home = openHome(R.id.linearTorrentSearch).get();
        View drawer = home.findViewById(R.id.navigation_layout);

        tap(home.findViewById(R.id.imgMenu));
        assertEquals(0, page(home));
        assertTrue(HomeActivity.binding.drawerLayout.m(drawer));
        // While the drawer is open, back only closes it; the activity keeps running.
        home.onBackPressed();
        AppHost.settle(300);
        assertFalse(HomeActivity.binding.drawerLayout.m(drawer));
        assertFalse(home.isFinishing());

        tap(home.findViewById(R.id.imgMore));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        assertEquals(3, popup.getMenu().size());

        tap(home.findViewById(R.id.imgMenu));
        // Choosing the privacy item closes the drawer and records a PolicyActivity intent; that
        // activity's WebView must then load the stored policy URL.
        tap(home.findViewById(R.id.linearPrivacyPolicy));
        assertFalse(HomeActivity.binding.drawerLayout.m(drawer));
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, started(home, PolicyActivity.class)).setup().get();
        assertEquals("http://site.catalogue.test/privacy.html", shadowOf(policy.binding.mWebView).getLastLoadedUrl());
    }

    @Test
    public void backClearsTheSelectionAndLeavesThroughTheInterstitial() {
        ActivityController<HomeActivity> controller = openHome(R.id.linearTorrentDownload);
        addTorrent(controller, "tiny-test-file.txt");
        HomeActivity home = controller.get();
        tap(bar(home, R.id.linearFinished));
        AppHost.settle(2000);
        FinishFragment finished = ((FinishedTabCallbackImpl) home.finishedTabListener).fragment;
        // imgDelete enters selection mode, and imgSelectAll selects the single finished torrent
        // and shows imgResetAll.
        tap(home.findViewById(R.id.imgDelete));
        tap(home.findViewById(R.id.imgSelectAll));
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgResetAll).getVisibility());
        assertEquals(1, finished.selectionTracker.getSelection().size());

        // A single back press both clears the selection and finishes the activity, which is why
        // the selection and isFinishing are both checked after it.
        home.onBackPressed();
        AppHost.settle(300);
        assertEquals(0, finished.selectionTracker.getSelection().size());
        assertEquals(View.GONE, home.findViewById(R.id.imgResetAll).getVisibility());
        assertTrue(home.isFinishing());
    }

    @Test
    public void shutdownActionStopsTheEngineAndEndsTheApp() {
        ActivityController<HomeActivity> home = openHome(R.id.linearTorrentDownload);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(TorrentEngine.getInstance(app).isRunning());
        home.pause().stop();
        Intent shutdown = new Intent(app, DashboardActivity.class)
                .setAction("com.belvodor.downloader.core.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");
        // A dashboard started with the shutdown notification action finishes itself and stops the
        // engine, even though the home screen that started the engine is only stopped, not
        // destroyed.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shutdown).setup().get();
        AppHost.settle(300);
        assertTrue(dashboard.isFinishing());
        assertFalse(TorrentEngine.getInstance(app).isRunning());
    }
}
