/*
 * These Robolectric tests check the finished page of the home screen. Torrents are downloaded from
 * a local seed folder, and each test asserts what the finished list, the engine and the downloads
 * folder show afterwards. Shared helpers from DownloadingTest and HomeTest add torrents, find rows
 * and poll for conditions. Each test sets the system property belvodor.swarm.pieceMillis before it
 * opens the home screen, and tearDown clears it so the value cannot carry into the next test. The
 * same TorrentEngine instance is queried directly to compare engine state with the rows on screen.
 */
package com.belvodor.downloader;

import static com.belvodor.downloader.DownloadingTest.DATA;
import static com.belvodor.downloader.DownloadingTest.POEMS;
import static com.belvodor.downloader.DownloadingTest.TINY;
import static com.belvodor.downloader.DownloadingTest.addTorrent;
import static com.belvodor.downloader.DownloadingTest.downloading;
import static com.belvodor.downloader.DownloadingTest.downloads;
import static com.belvodor.downloader.DownloadingTest.names;
import static com.belvodor.downloader.DownloadingTest.row;
import static com.belvodor.downloader.DownloadingTest.text;
import static com.belvodor.downloader.DownloadingTest.touch;
import static com.belvodor.downloader.DownloadingTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import finish.ui.FinishFragment;
import finish.ui.FinishedTabCallbackImpl;

@RunWith(RobolectricTestRunner.class)
public class FinishedTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TorrentEngine engine = TorrentEngine.getInstance(app);

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("belvodor.swarm.pieceMillis");
        AppHost.closeScreens();
    }

    /**
     * The intent sets fromFinish true and fromSearch false; HomeTest shows that this combination
     * opens the pager on item 2, the finished page. The controller goes through AppHost.keep so
     * that tearDown's closeScreens can reach it.
     */
    private static ActivityController<HomeActivity> startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromSearch", false).putExtra("fromFinish", true);
        ActivityController<HomeActivity> home = AppHost.keep(Robolectric.buildActivity(HomeActivity.class, intent).setup());
        AppHost.settle(500);
        return home;
    }

    private static RecyclerView finishedList(HomeActivity home) {
        return finished(home).binding.torrentList;
    }

    private static FinishFragment finished(HomeActivity home) {
        // The cast throws ClassCastException if finishedTabListener holds any other
        // implementation, which makes a wrong setup fail loudly rather than return a wrong
        // fragment.
        return ((FinishedTabCallbackImpl) home.finishedTabListener).fragment;
    }

    /** Opens the home screen and downloads TINY and DATA onto its finished page. */
    private static HomeActivity homeWithTwoFinished() {
        // The short 100 setting lets both TINY and DATA complete well inside the 8000 ms wait
        // below, so the helper returns with exactly two finished rows.
        System.setProperty("belvodor.swarm.pieceMillis", "100");
        HomeActivity home = startHome().get();
        addTorrent(TINY);
        addTorrent(DATA);
        waitFor(() -> finishedList(home).getChildCount() == 2, 8000);
        return home;
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    private static File seed(String name) {
        return new File(System.getProperty("belvodor.seeds"), name);
    }

    private TorrentInfo info(String name) {
        // This is a linear scan of makeInfoList that returns the first name match, or null before
        // the torrent is added, so callers such as info(TINY).torrentId throw NullPointerException
        // if they run too early.
        for (TorrentInfo info : engine.makeInfoList()) if (info.name.equals(name)) return info;
        return null;
    }

    @Test
    public void downloadedTorrentMovesToTheFinishedPageWithANotice() throws Exception {
        // The long 3000 setting keeps TINY waiting for its piece while it is paused and resumed
        // below.
        System.setProperty("belvodor.swarm.pieceMillis", "3000");
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        RecyclerView list = finishedList(home);
        assertTrue(finished(home).empty);

        HomeTest.addTorrent(controller, TINY);
        // Paused and resumed before its piece comes, it enters DOWNLOADING a second time.
        engine.pauseResumeTorrent(info(TINY).torrentId);
        engine.pauseResumeTorrent(info(TINY).torrentId);
        // The row moving off the downloading list onto this one is the signal that the download is
        // complete; the byte-for-byte comparison with the seed then confirms the content.
        waitFor(() -> list.getChildCount() == 1, 8000);
        assertEquals(0, downloading(home).binding.torrentList.getChildCount());
        assertArrayEquals(bytes(seed(TINY)), bytes(new File(downloads(), TINY)));
        // Exactly one notification is expected even though the torrent entered DOWNLOADING twice,
        // so the repeat entry must not post a second "Downloads complete" notice.
        List<Notification> notices = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notices.size());
        assertEquals("com.belvodor.downloader.DEFAULT_NOTIFY_CHAN_ID", notices.get(0).getChannelId());
        assertEquals("Finished", notices.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Downloads complete", notices.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        HomeActivity.binding.navItemThree.performClick();
        AppHost.settle(300);
        assertEquals(2, HomeActivity.binding.viewPager.getCurrentItem());
        assertEquals("Finished", HomeActivity.binding.titleText.getText().toString());
        View row = row(list, TINY);
        assertEquals("2 KB", text(row, R.id.txtSize));
        assertFalse(finished(home).empty);
        // Only the last entry under the tag "HomeActvityTAG" is checked, so earlier log lines
        // cannot affect the result.
        List<ShadowLog.LogItem> counts = ShadowLog.getLogsForTag("HomeActvityTAG");
        assertEquals("completeListener: 1", counts.get(counts.size() - 1).msg);

        // The test fixes only what each spinner position does: position 1 empties the list and
        // position 2 brings TINY back as the only row.
        finished(home).spinner.setSelection(1);
        waitFor(() -> list.getChildCount() == 0, 3000);
        finished(home).spinner.setSelection(2);
        waitFor(() -> list.getChildCount() == 1, 3000);
        assertEquals(List.of(TINY), names(list));

        // In single-pane layout a tap starts DetailTorrentActivity with the torrent's id in the
        // "torrent_id" extra; tappedRowIsMarkedInTwoPane checks the opposite case.
        touch(list, list.getChildAt(0), false);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailTorrentActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(info(TINY).torrentId, details.getStringExtra("torrent_id"));
    }

    @Test
    public void selectedFinishedTorrentIsDeletedWithItsFiles() {
        HomeActivity home = homeWithTwoFinished();
        RecyclerView list = finishedList(home);
        DownloadingTest.sleep(2500);
        HomeActivity.binding.navItemThree.performClick();
        AppHost.settle(300);

        // The first navIconTwo click enters selection mode and shows navIconFive. navIconSix
        // selects both rows, and touching DATA deselects it, leaving only TINY. The second
        // navIconTwo click below opens the delete dialog.
        HomeActivity.binding.navIconTwo.performClick();
        assertEquals(View.VISIBLE, HomeActivity.binding.navIconFive.getVisibility());
        HomeActivity.binding.navIconSix.performClick();
        assertEquals(2, finished(home).selectionTracker.getSelection().size());
        touch(list, row(list, DATA), false);
        assertEquals(1, finished(home).selectionTracker.getSelection().size());
        HomeActivity.binding.navIconTwo.performClick();
        AppHost.settle(300);
        AlertDialog dialog = (AlertDialog) finished(home).alertDialog.mDialog;
        ((CheckBox) dialog.findViewById(R.id.delete_with_downloaded_files)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1, 5000);

        assertEquals(List.of(DATA), names(list));
        assertFalse(new File(downloads(), TINY).exists());
        // Only the selected torrent is removed: DATA's folder and its engine entry remain, and
        // leaving selection mode hides navIconFive again.
        assertTrue(new File(downloads(), DATA).isDirectory());
        assertEquals(1, engine.makeInfoList().size());
        assertEquals(View.GONE, HomeActivity.binding.navIconFive.getVisibility());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void tappedRowIsMarkedInTwoPane() {
        // The large-land qualifier gives the two-pane layout. Here a tap marks the row activated
        // and starts no activity, unlike the single-pane tap in the first test.
        HomeActivity home = homeWithTwoFinished();
        RecyclerView list = finishedList(home);

        touch(list, row(list, DATA), false);
        assertTrue(row(list, DATA).isActivated());
        assertFalse(row(list, TINY).isActivated());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void torrentsSurviveARestart() throws Exception {
        // At 2500 TINY can finish while POEMS is still part-way through, and the wait below
        // requires exactly that state before the restart.
        System.setProperty("belvodor.swarm.pieceMillis", "2500");
        ActivityController<HomeActivity> first = startHome();
        addTorrent(TINY);
        addTorrent(POEMS);
        waitFor(() -> info(TINY) != null && info(TINY).progress == 100 && info(POEMS).receivedBytes > 0, 12000);
        long received = info(POEMS).receivedBytes;
        // Asserting received < totalBytes proves the restart below really interrupts POEMS
        // mid-download.
        assertTrue(received < info(POEMS).totalBytes);
        // Destroying the only home screen stops the engine, so the second startHome must start it
        // again.
        first.pause().stop().destroy();
        assertFalse(engine.isRunning());

        HomeActivity home = startHome().get();
        waitFor(engine::isRunning, 3000);
        // A value of at least the earlier receivedBytes shows that progress resumes after the
        // restart instead of being reset to zero.
        assertTrue(info(POEMS).receivedBytes >= received);
        RecyclerView list = finishedList(home);
        waitFor(() -> list.getChildCount() == 1, 3000);
        assertEquals(List.of(TINY), names(list));
        assertEquals(List.of(POEMS), names(downloading(home).binding.torrentList));

        // POEMS then finishes and joins TINY, making two rows, and its file must match the seed
        // exactly.
        waitFor(() -> list.getChildCount() == 2, 12000);
        assertArrayEquals(bytes(seed(POEMS)), bytes(new File(downloads(), POEMS)));
    }
}
