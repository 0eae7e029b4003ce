/*
 * Robolectric tests for adding torrents through the UI: from the home screen's option sheet, from
 * the add-link dialog, or from a direct intent, through to AddTorrentActivity and the
 * TorrentEngine. Static helpers drive each step. openHome lands on the Downloading page and option
 * opens an entry of its sheet. choose runs a FileManagerDialog that was started for result and
 * returns its result. rows and tapRow read and tap RecyclerView rows by their text. AppHost starts
 * the server, lets the UI settle and closes screens between tests, and DownloadingTest.waitFor
 * waits on a condition with a time limit.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.entity.Torrent;
import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import d.q.a.l.k.g.AddLinkDialog;
import swarm.MetaInfo;
import swarm.TorrentBuilder;

@RunWith(RobolectricTestRunner.class)
public class AddTorrentTest {

    /**
     * The add screen is later expected to show this link's hash and to list the dn name as its
     * only file.
     */
    static final String TINY_MAGNET = "magnet:?xt=urn:btih:28a6bfb8eac0edbf75f32aeb3da64db0cf2249a0&dn=tiny-test-file.txt";

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets the belvodor.swarm.pieceMillis system property to 300 before each test. One test
     * overrides it, and tearDown clears it so no value carries over.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        System.setProperty("belvodor.swarm.pieceMillis", "300");
    }

    @After
    public void tearDown() {
        System.clearProperty("belvodor.swarm.pieceMillis");
        AppHost.closeScreens();
    }

    /** The home screen on its Downloading page, as the dashboard's download icon and the bottom bar open it. */
    static ActivityController<HomeActivity> openHome() {
        // The extras are passed as fromSearch false and fromFinish true; the click on
        // linearDownloading then selects the Downloading page explicitly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromSearch", false).putExtra("fromFinish", true);
        // keep hands the controller to AppHost, whose closeScreens runs in tearDown.
        ActivityController<HomeActivity> home = AppHost.keep(Robolectric.buildActivity(HomeActivity.class, intent).setup());
        AppHost.settle(500);
        home.get().findViewById(R.id.linearDownloading).performClick();
        AppHost.settle(300);
        return home;
    }

    /** Taps the Downloading page's button and then an entry of the options sheet it opens. */
    static void option(HomeActivity home, int id) {
        // The options sheet is found as the latest shown dialog, so it must be the last dialog
        // opened before this call.
        DownloadingTest.downloading(home).binding.fab.performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppHost.settle(300);
    }

    /** Follows the file chooser that the activity started, lets it act, and hands its result back. */
    static void choose(Activity activity, Consumer<FileManagerDialog> steps) {
        // The activity must already have started an activity for result; otherwise started is null
        // and the test fails here.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        FileManagerDialog chooser = Robolectric.buildActivity(FileManagerDialog.class, started.intent).setup().get();
        steps.accept(chooser);
        // The chooser's own result code and intent are delivered back to the caller as if the
        // chooser had finished.
        shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, not every adapter item. A row is
     * either a TextView itself or contains one with id name.
     */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.name))).getText().toString());
        }
        return out;
    }

    static void tapRow(RecyclerView list, String text) {
        // The text must match a shown row exactly. Otherwise indexOf gives -1, getChildAt(-1)
        // returns null and the click throws.
        list.getChildAt(rows(list).indexOf(text)).performClick();
        AppHost.settle(200);
    }

    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        // The content depends on the index and on the length of the file name, so files whose
        // names differ in length get different bytes. For "a.bin" (5 characters), byte 0 is 5 and
        // byte 1 is 31 + 5 = 36.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + file.getName().length());
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void torrentFileChosenOnHomeShowsItsInfoAndDownloadAddsIt() throws Exception {
        // The album's two files total 40000 + 9000 = 49000 bytes, which the add screen is expected
        // to show as "49.00 kB".
        File album = new File(app.getCacheDir(), "content/album");
        write(new File(album, "a.bin"), 40000);
        write(new File(album, "b.bin"), 9000);
        byte[] bytes = TorrentBuilder.build(album, 0, Collections.singletonList("http://tracker.test/announce"), null,
                "Two test files", "AddTorrentTest", false, false, null);
        File shelf = new File(Environment.getExternalStorageDirectory(), "shelf");
        // notes.txt sits beside the torrent file, and the chooser's row check expects it to be
        // left out of the list.
        write(new File(shelf, "notes.txt"), 10);
        Files.write(new File(shelf, "album.torrent").toPath(), bytes);
        // The info hash computed here from the same bytes is what the add screen must display.
        String hash = MetaInfo.parse(bytes).infoHash;

        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        option(home, R.id.linearButtonOpenFile);
        choose(home, files -> {
            RecyclerView list = files.binding.recyclerView;
            // Goes into shelf, back up with "..", in again, then picks the torrent, so navigation
            // in both directions is checked before the pick.
            tapRow(list, "shelf/");
            assertEquals(List.of("..", "album.torrent"), rows(list));
            tapRow(list, "..");
            assertTrue(rows(list).contains("shelf/"));
            tapRow(list, "shelf/");
            tapRow(list, "album.torrent");
            assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        });

        // The add screen is built from the intent that the home screen started after it received
        // the chooser's result.
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        DownloadingTest.waitFor(() -> add.decoded, 5000);
        AppHost.settle(200);
        String text = AppHost.screenText(add);
        // Each entry doubles as the failure message, naming the text missing from the screen.
        for (String shown : new String[]{"album", "49.00 kB", hash, "Two test files", "AddTorrentTest", "Free space"}) {
            assertTrue(shown, text.contains(shown));
        }
        // Expects "2", the number of files written into the album.
        assertEquals("2", add.infoBinding.infoBinding.infoView.getText().toString());
        assertFalse(add.infoBinding.infoBinding.subtitleView.getText().toString().isEmpty());
        assertEquals(List.of("album/a.bin", "album/b.bin"), rows(add.filesBinding.recyclerView));

        // Changes the name, start-paused and sequential options before downloading, so each one is
        // checked on the stored torrent afterwards.
        add.infoBinding.infoBinding.pathEdit.setText("Renamed album");
        add.infoBinding.infoBinding.startPausedCheck.performClick();
        add.infoBinding.infoBinding.sequentialCheck.performClick();
        add.findViewById(R.id.folder_chooser_button).performClick();
        // Created before the folder chooser opens, so it appears there as a row.
        File picked = new File(TorrentEngine.defaultDownloadDir(app), "picked");
        picked.mkdirs();
        choose(add, chooser -> {
            tapRow(chooser.binding.recyclerView, "picked/");
            // Taps into picked, then the fab confirms that folder as the result.
            chooser.binding.fab.performClick();
        });
        AppHost.settle(200);
        assertTrue(AppHost.screenText(add).contains(picked.getAbsolutePath()));
        add.binding.downloadButtonContainer.performClick();
        // The add screen finishes itself once the torrent has been added.
        DownloadingTest.waitFor(add::isFinishing, 5000);
        Torrent torrent = TorrentEngine.getInstance(app).getTorrent(hash);
        assertEquals("Renamed album", torrent.name);
        assertTrue(torrent.manuallyPaused);
        assertTrue(TorrentEngine.getInstance(app).makeInfo(hash).sequentialDownload);
        assertEquals(picked.getAbsolutePath(), torrent.downloadPath.getPath());

        // Selects the Finished tab, then pauses and resumes the home screen; the pager is then
        // expected on page 1.
        home.findViewById(R.id.linearFinished).performClick();
        controller.pause().resume();
        AppHost.settle(300);
        assertEquals(1, HomeActivity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void magnetPastedInAddLinkShowsProgressUntilTheSwarmGivesItsInfo() {
        // Overrides setUp's 300 for this test only; tearDown clears it.
        System.setProperty("belvodor.swarm.pieceMillis", "3000");
        // A clipboard with one item makes the paste button fill the field directly, without the
        // chooser.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", TINY_MAGNET));
        HomeActivity home = openHome().get();
        option(home, R.id.linearButtonAddLink);
        AddLinkActivity link = Robolectric.buildActivity(AddLinkActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppHost.settle(300);
        AddLinkDialog dialog = link.addLinkDialog;
        assertEquals(View.VISIBLE, dialog.binding.pasteButton.getVisibility());
        dialog.binding.pasteButton.performClick();
        AppHost.settle(200);
        assertEquals(TINY_MAGNET, dialog.binding.linkInput.getText().toString());
        // The magnet contains xt=urn:btih:, so it passes validation and the add-link screen
        // finishes.
        dialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(200);
        assertTrue(link.isFinishing());

        Intent intent = shadowOf(link).getNextStartedActivity();
        // The started intent carries the link under "uri" as a parsed Uri.
        assertEquals(Uri.parse(TINY_MAGNET), intent.getParcelableExtra("uri"));
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class, intent).setup().get();
        // Right after setup the progress bar is showing and decoded is still false. decoded must
        // turn true within 8 seconds, after which the bar must be gone.
        assertEquals(View.VISIBLE, add.binding.progressBar.getVisibility());
        assertFalse(add.decoded);
        DownloadingTest.waitFor(() -> add.decoded, 8000);
        AppHost.settle(200);
        assertEquals(View.GONE, add.binding.progressBar.getVisibility());
        String text = AppHost.screenText(add);
        assertTrue(text, text.contains("28a6bfb8eac0edbf75f32aeb3da64db0cf2249a0"));
        assertEquals(List.of("tiny-test-file.txt"), rows(add.filesBinding.recyclerView));
    }

    @Test
    public void linkFieldRejectsEmptyAndMalformedLinksAndAnHttpLinkIsFetched() throws Exception {
        File file = write(new File(app.getCacheDir(), "web/web-sample.bin"), 5000);
        byte[] bytes = TorrentBuilder.build(file, 0, null, null, null, "AddTorrentTest", false, false, null);
        // Port 0 lets the system pick a free port; the URL later reads the real port from
        // getAddress.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/web-sample.torrent", ex -> {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        web.start();
        // Two clipboard items, so pasting opens the chooser dialog; the test picks the second
        // item, the magnet.
        ClipData clip = ClipData.newPlainText("links", "first text");
        clip.addItem(new ClipData.Item(TINY_MAGNET));
        app.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
        AddLinkActivity link = Robolectric.buildActivity(AddLinkActivity.class, new Intent(app, AddLinkActivity.class)).setup().get();
        AppHost.settle(300);
        AddLinkDialog dialog = link.addLinkDialog;
        View add = dialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // With the field empty, Add sets the empty-link error and starts nothing.
        add.performClick();
        assertEquals(app.getString(R.string.error_empty_link), String.valueOf(dialog.binding.linkLayout.getError()));
        // A link with no scheme, a magnet without a hash and an unsupported scheme are each
        // rejected with the invalid-link error; each input also serves as the failure message.
        for (String bad : new String[]{"www.example.test/a.torrent", "magnet:?dn=no-hash", "ftp://host.test/a.torrent"}) {
            dialog.binding.linkInput.setText(bad);
            add.performClick();
            assertEquals(bad, app.getString(R.string.error_invalid_link), String.valueOf(dialog.binding.linkLayout.getError()));
        }
        // None of the rejected inputs started an activity.
        assertNull(shadowOf(link).getNextStartedActivity());

        dialog.binding.pasteButton.performClick();
        AppHost.settle(200);
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choices.getListView().getAdapter().getCount());
        shadowOf(choices).clickOnItem(1);
        AppHost.settle(200);
        assertEquals(TINY_MAGNET, dialog.binding.linkInput.getText().toString());

        String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/web-sample.torrent";
        dialog.binding.linkInput.setText(url);
        add.performClick();
        AppHost.settle(200);
        assertTrue(link.isFinishing());
        AddTorrentActivity screen = Robolectric.buildActivity(AddTorrentActivity.class,
                shadowOf(link).getNextStartedActivity()).setup().get();
        DownloadingTest.waitFor(() -> screen.decoded, 5000);
        // Stopped only after decoding, once the torrent has been fetched.
        web.stop(0);
        // A torrent built from a single file is expected to take that file's name.
        assertEquals("web-sample.bin", screen.viewModel.mutableParams.name);

        // Cancel and the back key each close the add-link screen; after back, the dialog is no
        // longer showing.
        AddLinkActivity cancelled = Robolectric.buildActivity(AddLinkActivity.class, new Intent(app, AddLinkActivity.class)).setup().get();
        AppHost.settle(300);
        cancelled.addLinkDialog.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(cancelled.isFinishing());
        AddLinkActivity back = Robolectric.buildActivity(AddLinkActivity.class, new Intent(app, AddLinkActivity.class)).setup().get();
        AppHost.settle(300);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertFalse(back.addLinkDialog.alertDialog.isShowing());
    }

    @Test
    public void fileThatIsNoTorrentShowsAnErrorAndAddsNothing() throws Exception {
        // 500 patterned bytes that are not a torrent, handed straight to the add screen as a file
        // Uri.
        File bad = write(new File(app.getCacheDir(), "bad/fake.torrent"), 500);
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class,
                new Intent(app, AddTorrentActivity.class).putExtra("uri", Uri.fromFile(bad))).setup().get();
        AppHost.settle(1000);
        assertEquals(View.GONE, add.binding.progressBar.getVisibility());
        assertNotNull(add.getSupportFragmentManager().findFragmentByTag("error_dialog"));
        // Download does nothing here: the screen stays open and the engine holds no torrents.
        add.binding.downloadButtonContainer.performClick();
        AppHost.settle(500);
        assertFalse(add.isFinishing());
        assertTrue(TorrentEngine.getInstance(app).makeInfoList().isEmpty());

        HomeActivity home = openHome().get();
        option(home, R.id.linearButtonOpenFile);
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        // An OK result with an empty intent carries no file, and an error dialog is expected to be
        // showing afterwards.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        AppHost.settle(200);
        int shown = ShadowDialog.getShownDialogs().size();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The same result a second time must not raise the count of shown dialogs.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        AppHost.settle(200);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
