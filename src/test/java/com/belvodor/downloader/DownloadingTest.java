/*
 * Robolectric tests of the home screen's Downloading page. Torrents are added through
 * AddTorrentActivity or the engine, and the tests check row texts, filtering, sorting, pausing,
 * selection and deletion against the engine and the download folder. The static helpers are shared
 * with the other test classes: waitFor and sleep advance the looper against a real-time clock,
 * row, name and text read list rows, and touch sends raw touch events so that taps and long
 * presses reach the list's selection handling. belvodor.swarm.pieceMillis is set per test to pace
 * the swarm, and tearDown clears it so the value does not carry into the next test.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.TorrentStateCode;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentActivity;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.MainFragmentCallback;

import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadingTest {

    static final String FILM = "public-domain-film-classics";
    /**
     * The filter test expects this magnet's row to stay at "Downloading metadata". Its dn
     * parameter is FILM, which is the name the row shows.
     */
    static final String NO_SEED_MAGNET = "magnet:?xt=urn:btih:3f1c5e0a9b7d2e4f6a8c0b1d3e5f7a9c2b4d6e8f&dn=" + FILM;
    /**
     * Seed names: each is used both as a .torrent file name in the seeds folder and as the name
     * its row shows.
     */
    static final String POEMS = "public-domain-poems.txt", DATA = "open-data-samples", TINY = "tiny-test-file.txt";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Cleared before the screens close, so the next test starts with the default swarm pace
        // unless it sets its own.
        System.clearProperty("belvodor.swarm.pieceMillis");
        AppHost.closeScreens();
    }

    /** Starts the home screen as the dashboard's download icon does (Finished page) and taps the Downloading tab. */
    static HomeActivity openDownloading() {
        // fromFinish opens the Finished page first, so tapping navItemTwo is what switches to
        // Downloading, which is pager item 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromSearch", false).putExtra("fromFinish", true);
        // Kept so that tearDown closes it and its streams stop posting into later tests.
        HomeActivity home = AppHost.keep(Robolectric.buildActivity(HomeActivity.class, intent).setup()).get();
        AppHost.settle(500);
        // binding is a static field of HomeActivity, so these calls go through whichever instance
        // last set it.
        HomeActivity.binding.navItemTwo.performClick();
        AppHost.settle(300);
        assertEquals(1, HomeActivity.binding.viewPager.getCurrentItem());
        return home;
    }

    /** Adds a .torrent of the seed folder as MainFragment's file chooser result does: AddTorrentActivity with "uri". */
    static void addTorrent(String name) {
        File file = new File(System.getProperty("belvodor.seeds"), name + ".torrent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTorrentActivity.class)
                .putExtra("uri", Uri.fromFile(file));
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class, intent).setup().get();
        // The two waits run in order: first the file is decoded, then the add screen finishes
        // after the download tap.
        waitFor(() -> add.decoded, 5000);
        add.binding.downloadButtonContainer.performClick();
        waitFor(add::isFinishing, 5000);
    }

    /** Runs the main looper until the condition holds (real time limit). */
    static void waitFor(BooleanSupplier condition, long millis) {
        // The limit is wall-clock time, while each step idles 100 ms of looper time and sleeps 15
        // ms. A 5000 ms limit therefore allows about 333 steps, or roughly 33 s of looper time. A
        // condition that never holds fails with "timed out".
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppHost.settle(100);
        }
    }

    static MainFragment downloading(HomeActivity home) {
        // The Downloading page's fragment is reached through the home screen's tab listener, which
        // is a MainFragmentCallback holding it.
        return ((MainFragmentCallback) home.downloadingTabListener).fragment;
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only the list's current children are read, so rows that are not laid out do not appear.
        for (int i = 0; i < list.getChildCount(); i++) out.add(name(list.getChildAt(i)));
        return out;
    }

    /** Waits for the rows to show these names (comma-joined), up to three seconds. */
    static void waitForNames(RecyclerView list, String expected) {
        long end = System.currentTimeMillis() + 3000;
        while (!expected.equals(String.join(",", names(list))) && System.currentTimeMillis() < end) AppHost.settle(100);
        assertEquals(expected, String.join(",", names(list)));
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(name(list.getChildAt(i)))) return list.getChildAt(i);
        }
        // Fails the test and lists the names present when no row matches.
        throw new AssertionError(name + " not in " + names(list));
    }

    /** The name shown by a row of either page. */
    static String name(View row) {
        // Rows that have an R.id.name view use it; all other rows fall back to txtTorrentName.
        return text(row, row.findViewById(R.id.name) != null ? R.id.name : R.id.txtTorrentName);
    }

    static boolean ticked(View row) {
        return ((CheckBox) row.findViewById(R.id.selectionCheckBox)).isChecked();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger on a row of the list: a tap, or a press held past the long-press timeout. */
    static void touch(RecyclerView list, View row, boolean longPress) {
        // Aims at the row's centre in the list's coordinates, subtracting the list's scroll
        // offset.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f - list.getScrollY();
        long down = SystemClock.uptimeMillis();
        // The events go to the list rather than the row, so the list's own touch handling receives
        // them as it would from a finger.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Settling past the long-press timeout lets the delayed long-press callback run before the
        // finger lifts.
        if (longPress) AppHost.settle(ViewConfiguration.getLongPressTimeout() + 100);
        // The up event carries the same down time, so both events form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle(200);
    }

    static File downloads() {
        return TorrentEngine.defaultDownloadDir(RuntimeEnvironment.getApplication());
    }

    @Test
    public void twoTorrentsDownloadAndOneIsDeletedWithItsFiles() {
        // 3000 ms pieces slow POEMS down so its row can be read mid-download. 16384 of 40000 bytes
        // is 40.96%, which the row shows as 40%.
        System.setProperty("belvodor.swarm.pieceMillis", "3000");
        HomeActivity home = openDownloading();
        MainFragment fragment = downloading(home);
        RecyclerView list = fragment.binding.torrentList;
        assertEquals(View.VISIBLE, fragment.binding.emptyViewContainer.getVisibility());
        HomeActivity.binding.navIconTwo.performClick();
        // With no rows, navIconTwo only shows this toast and leaves navIconFive hidden.
        assertEquals("No files available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, HomeActivity.binding.navIconFive.getVisibility());

        addTorrent(POEMS);
        addTorrent(DATA);
        // Waits until both rows exist and POEMS's file has appeared in the download folder.
        waitFor(() -> list.getChildCount() == 2 && new File(downloads(), POEMS).exists(), 10000);
        AppHost.settle(1000);
        View poems = row(list, POEMS);
        assertEquals("Downloading", text(poems, R.id.status));
        assertEquals("40%", text(poems, R.id.progressText));
        assertEquals("16.38 kB / 40.00 kB", text(poems, R.id.downloadSize));
        assertTrue(text(poems, R.id.download_upload_speed).matches("Down .+ · Up 0 B/s"));
        assertFalse(text(poems, R.id.txtEstimateTime).isEmpty());
        assertEquals(View.GONE, fragment.binding.emptyViewContainer.getVisibility());

        // With rows present and nothing selected, navIconTwo makes navIconFive visible. In this
        // mode a tap or a long press ticks a row, and with rows selected the same icon later opens
        // the delete dialog.
        HomeActivity.binding.navIconTwo.performClick();
        assertEquals(View.VISIBLE, HomeActivity.binding.navIconFive.getVisibility());
        touch(list, row(list, POEMS), false);
        touch(list, row(list, DATA), true);
        // Waits for POEMS to move past 40%, so the ticks are read after its row has been updated.
        waitFor(() -> !text(row(list, POEMS), R.id.progressText).equals("40%"), 5000);
        assertTrue(ticked(row(list, POEMS)) && ticked(row(list, DATA)));
        // A second tap unticks DATA, leaving only POEMS selected.
        touch(list, row(list, DATA), false);
        assertEquals(1, fragment.selectionTracker.getSelection().size());
        assertTrue(ticked(row(list, POEMS)) && !ticked(row(list, DATA)));
        HomeActivity.binding.navIconTwo.performClick();
        AppHost.settle(300);
        // Ticking delete_with_downloaded_files makes the deletion remove POEMS's file from disk,
        // while DATA's file stays.
        AlertDialog dialog = (AlertDialog) fragment.alertDialog.mDialog;
        ((CheckBox) dialog.findViewById(R.id.delete_with_downloaded_files)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1, 5000);

        assertEquals(List.of(DATA), names(list));
        assertFalse(new File(downloads(), POEMS).exists());
        assertTrue(new File(downloads(), DATA).exists());
        assertEquals(View.GONE, HomeActivity.binding.navIconFive.getVisibility());
        // After the deletion the engine holds only DATA, and the icon for selection mode is hidden
        // again.
        assertEquals(1, TorrentEngine.getInstance(app).makeInfoList().size());

        // With no selection, a tap opens the details screen with the engine's torrent id.
        touch(list, list.getChildAt(0), false);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailTorrentActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(TorrentEngine.getInstance(app).makeInfoList().get(0).torrentId, details.getStringExtra("torrent_id"));
    }

    @Test
    public void statusSpinnerFiltersTheRows() throws Exception {
        // 60000 ms pieces keep both torrents unfinished for the whole test.
        System.setProperty("belvodor.swarm.pieceMillis", "60000");
        HomeActivity home = openDownloading();
        MainFragment fragment = downloading(home);
        addTorrent(POEMS);
        // Added through the engine rather than a screen.
        TorrentEngine.getInstance(app).addTorrent(Uri.parse(NO_SEED_MAGNET), null, Uri.fromFile(downloads()), false, false);
        RecyclerView list = fragment.binding.torrentList;
        waitFor(() -> list.getChildCount() == 2, 5000);

        // Expected rows by spinner position: 0 shows both torrents, 1 only POEMS, 2 none, 3 only
        // FILM. The empty view must show only for position 2.
        String[] expected = {POEMS + "," + FILM, POEMS, "", FILM};
        for (int i = 3; i >= 0; i--) {
            fragment.spinner.setSelection(i);
            waitForNames(list, expected[i]);
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, fragment.binding.emptyViewContainer.getVisibility());
        }
        // FILM's status still reads "Downloading metadata" after all the filtering.
        assertEquals("Downloading metadata", text(row(list, FILM), R.id.status));
    }

    @Test
    public void sortItemsOrderTheRows() {
        // A long piece time keeps all three torrents in progress while the sorts are checked.
        System.setProperty("belvodor.swarm.pieceMillis", "60000");
        HomeActivity home = openDownloading();
        RecyclerView list = downloading(home).binding.torrentList;
        addTorrent(POEMS);
        addTorrent(TINY);
        addTorrent(DATA);
        waitFor(() -> list.getChildCount() == 3, 5000);

        // added is the order of adding, and ascending size is TINY, DATA, POEMS. The ETA, peers,
        // progress and no-sorting items are all expected to leave the rows in the added order.
        String added = POEMS + "," + TINY + "," + DATA, byName = DATA + "," + POEMS + "," + TINY;
        String bySize = TINY + "," + DATA + "," + POEMS;
        Object[][] items = {
                {R.id.menuDESDate, DATA + "," + TINY + "," + POEMS}, {R.id.menuASCDate, added},
                {R.id.menuASCName, byName}, {R.id.menuDESName, TINY + "," + POEMS + "," + DATA},
                {R.id.menuASCSize, bySize}, {R.id.menuDESSize, POEMS + "," + DATA + "," + TINY},
                {R.id.menuASCEta, added}, {R.id.menuDESEta, added}, {R.id.menuASCPeers, added},
                {R.id.menuDESPeers, added}, {R.id.menuASCProgress, added}, {R.id.menuDESProgress, added},
                {R.id.menuNoSorting, added}};
        // Each item is checked to exist, clicked through the shadow's options menu, and its order
        // awaited before the next click.
        Menu menu = shadowOf(home).getOptionsMenu();
        for (Object[] item : items) {
            int id = (Integer) item[0];
            assertNotNull(menu.findItem(id));
            shadowOf(home).clickMenuItem(id);
            waitForNames(list, (String) item[1]);
        }
    }

    @Test
    public void pauseButtonStopsTheDownloadAndResumesIt() {
        // A short piece time lets the progress leave 0% within the wait.
        System.setProperty("belvodor.swarm.pieceMillis", "700");
        HomeActivity home = openDownloading();
        RecyclerView list = downloading(home).binding.torrentList;
        addTorrent(POEMS);
        waitFor(() -> list.getChildCount() == 1 && !text(list.getChildAt(0), R.id.progressText).equals("0%"), 8000);

        // The same pause button is clicked twice: the first click pauses and the second resumes.
        list.getChildAt(0).findViewById(R.id.pause).performClick();
        waitFor(() -> text(list.getChildAt(0), R.id.status).equals("Paused"), 3000);
        String progress = text(list.getChildAt(0), R.id.progressText);
        long received = new File(downloads(), POEMS).length();
        // Two seconds of real time pass with the looper running, and neither the percentage nor
        // the file length may change while paused.
        sleep(2000);
        assertEquals(progress, text(list.getChildAt(0), R.id.progressText));
        assertEquals(received, new File(downloads(), POEMS).length());
        assertTrue(TorrentEngine.getInstance(app).getTorrent(onlyId()).manuallyPaused);

        list.getChildAt(0).findViewById(R.id.pause).performClick();
        // After resuming, the torrent completes and leaves the Downloading list, and the engine
        // reports it as seeding.
        waitFor(() -> list.getChildCount() == 0, 8000);
        assertEquals(TorrentStateCode.SEEDING, TorrentEngine.getInstance(app).makeInfoList().get(0).stateCode);
    }

    @Test
    public void statusIsToldOnceAfterTheScreenStopsAndStartsAgain() {
        System.setProperty("belvodor.swarm.pieceMillis", "60000");
        // Opens home from the dashboard's download tile through HomeTest, then takes the screen
        // through two stop-and-start cycles.
        ActivityController<HomeActivity> home = HomeTest.openHome(R.id.linearTorrentDownload);
        for (int i = 0; i < 2; i++) home.pause().stop().restart().resume();
        addTorrent(POEMS);
        AppHost.settle(300);
        // Exactly one "no torrents: false" log after two restarts shows that the restarts did not
        // make the fragment report the change again.
        assertEquals(1, ShadowLog.getLogsForTag(MainFragment.TAG).stream()
                .filter(log -> log.msg.equals("no torrents: false")).count());
    }

    @Test
    public void deleteWithoutTheCheckboxKeepsTheFiles() {
        System.setProperty("belvodor.swarm.pieceMillis", "700");
        HomeActivity home = openDownloading();
        MainFragment fragment = downloading(home);
        RecyclerView list = fragment.binding.torrentList;
        addTorrent(POEMS);
        waitFor(() -> list.getChildCount() == 1 && !text(list.getChildAt(0), R.id.progressText).equals("0%"), 8000);
        list.getChildAt(0).findViewById(R.id.pause).performClick();
        waitFor(() -> text(list.getChildAt(0), R.id.status).equals("Paused"), 3000);

        HomeActivity.binding.navIconTwo.performClick();
        // navIconSix selects every row. navIconFive then clears the selection and hides itself.
        HomeActivity.binding.navIconSix.performClick();
        assertEquals(1, fragment.selectionTracker.getSelection().size());
        HomeActivity.binding.navIconFive.performClick();
        assertEquals(0, fragment.selectionTracker.getSelection().size());
        assertEquals(View.GONE, HomeActivity.binding.navIconFive.getVisibility());

        // A long press selects the row again and brings navIconFive back.
        touch(list, list.getChildAt(0), true);
        assertEquals(1, fragment.selectionTracker.getSelection().size());
        assertEquals(View.VISIBLE, HomeActivity.binding.navIconFive.getVisibility());
        HomeActivity.binding.navIconTwo.performClick();
        AppHost.settle(300);
        AlertDialog dialog = (AlertDialog) fragment.alertDialog.mDialog;
        // The delete-files box starts unticked, so deleting keeps the downloaded file on disk.
        assertFalse(((CheckBox) dialog.findViewById(R.id.delete_with_downloaded_files)).isChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 0, 5000);

        assertTrue(TorrentEngine.getInstance(app).makeInfoList().isEmpty());
        // The partial file remains and is non-empty after the torrent is removed from the engine.
        assertTrue(new File(downloads(), POEMS).length() > 0);
        assertEquals(View.VISIBLE, fragment.binding.emptyViewContainer.getVisibility());
    }

    @Test
    public void speedDialOpensCreateAndFileChooser() {
        HomeActivity home = openDownloading();
        MainFragment fragment = downloading(home);
        SpeedDialView dial = fragment.binding.speedDialView;
        // Clicking the dial's last child opens it. Clicking an entry's first child starts that
        // entry's screen, after which the entry must be GONE again.
        dial.getChildAt(dial.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, dial.l_2.get(0).getVisibility());
        ((ViewGroup) dial.l_2.get(0)).getChildAt(0).performClick();
        assertEquals(CreateTorrentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, dial.l_2.get(0).getVisibility());

        dial.getChildAt(dial.getChildCount() - 1).performClick();
        ((ViewGroup) dial.l_2.get(1)).getChildAt(0).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(FileManagerDialog.class.getName(), chooser.getComponent().getClassName());
        // The second entry opens the file chooser limited to the "torrent" file type.
        assertEquals(List.of("torrent"), ((FileManagerConfig) chooser.getSerializableExtra("config")).fileTypes);
        assertEquals(View.GONE, dial.l_2.get(1).getVisibility());
    }

    private String onlyId() {
        // Expects at least one torrent in the engine; get(0) throws on an empty list.
        return TorrentEngine.getInstance(app).makeInfoList().get(0).torrentId;
    }

    static void sleep(long millis) {
        // Unlike Thread.sleep, it keeps the looper running while real time passes. Each 100 ms
        // looper step sleeps 15 ms, so 2000 ms of real time advances the looper by roughly 13 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) AppHost.settle(100);
    }
}
