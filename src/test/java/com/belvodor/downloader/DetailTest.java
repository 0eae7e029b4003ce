/*
 * Robolectric tests of the torrent details screen. Each test adds a .torrent through
 * AddTorrentActivity, opens DetailTorrentActivity with the torrent's info hash as torrent_id, and
 * reads the visible texts of the pager's pages in view order. The assertions use the pages as
 * follows: 0 is general info, 1 is state counters, 2 is files, 3 is trackers, 4 is peers and 5 is
 * pieces. Each test sets belvodor.swarm.pieceMillis before adding the torrent. A value of 1 is
 * expected to finish the download quickly, and thousands are expected to keep it in progress while
 * the pages are read.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvodor.downloader.ui.PageViewsAdapter;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import swarm.MetaInfo;
import swarm.TorrentBuilder;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    /** Adds a seed's .torrent through AddTorrentActivity and opens its details by the intent a row tap sends. */
    private DetailTorrentActivity addAndOpen(String name) throws Exception {
        // Seeds are read from the folder named by the belvodor.seeds system property.
        return addAndOpen(new File(System.getProperty("belvodor.seeds"), name + ".torrent"));
    }

    private DetailTorrentActivity addAndOpen(File torrent) throws Exception {
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class,
                new Intent(app, AddTorrentActivity.class).putExtra("uri", Uri.fromFile(torrent))).setup().get();
        DownloadingTest.waitFor(() -> add.decoded, 5000);
        // The two waits run in order: first the file is decoded, then the add screen finishes
        // after the download tap. Only after that are the details opened.
        add.binding.downloadButtonContainer.performClick();
        DownloadingTest.waitFor(add::isFinishing, 5000);
        byte[] bytes = Files.readAllBytes(torrent.toPath());
        // The details screen is keyed by the info hash parsed from the same .torrent bytes.
        Intent intent = new Intent(app, DetailTorrentActivity.class).putExtra("torrent_id", MetaInfo.parse(bytes).infoHash);
        DetailTorrentActivity detail = Robolectric.buildActivity(DetailTorrentActivity.class, intent).setup().get();
        AppHost.settle(300);
        return detail;
    }

    /** Taps the tab of a page; the pager shows that page. */
    private static void tab(DetailTorrentActivity detail, int index) {
        ((ViewGroup) detail.binding.appbarBinding.tabLayout.getChildAt(0)).getChildAt(index).performClick();
        // Settles 200 ms so the pager has switched before its current item is checked.
        AppHost.settle(200);
        assertEquals(index, detail.binding.mFragmentViewpager.getCurrentItem());
    }

    /** The texts that a page shows, in order. */
    private static List<String> texts(DetailTorrentActivity detail, int index) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's pages array, so a page can be read without selecting its tab; some
        // tests read page 1 without tapping it.
        texts(((PageViewsAdapter) detail.binding.mFragmentViewpager.getAdapter()).pages[index], out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // Same walk as AppHost.collect, but it gathers texts only. Hidden subtrees and empty texts
        // are skipped, so list positions count only non-empty visible texts.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void downloadingTorrentShowsItsInfoFilesAndMovingCounters() throws Exception {
        // A long piece time keeps the torrent downloading while its pages are read.
        System.setProperty("belvodor.swarm.pieceMillis", "6000");
        DetailTorrentActivity detail = addAndOpen(DownloadingTest.DATA);
        assertEquals(DownloadingTest.DATA, String.valueOf(detail.binding.appbarBinding.toolbar.getTitle()));
        List<String> info = texts(detail, 0);
        assertEquals(DownloadingTest.DATA, info.get(0));
        assertEquals(DownloadingTest.downloads().getAbsolutePath(), info.get(1));
        // Each of these values only has to appear somewhere on the info page; only the name and
        // the save path are checked by position.
        for (String shown : new String[]{"35.00 kB", "2", detail.torrentId, "seed of the local catalogue", "catalogue"}) {
            assertTrue(shown, info.contains(shown));
        }

        tab(detail, 2);
        List<String> files = texts(detail, 2);
        // File rows interleave other texts, so the two paths sit at positions 1 and 3.
        assertEquals(List.of(DownloadingTest.DATA + "/readme.txt", DownloadingTest.DATA + "/data/table.csv"),
                List.of(files.get(1), files.get(3)));
        tab(detail, 3);
        assertEquals(List.of("http://tracker.catalogue.test/announce"), texts(detail, 3));
        tab(detail, 1);
        String counter = texts(detail, 1).get(1);
        assertFalse(counter, counter.endsWith("(100%)"));
        // The counter at position 1 read below 100% at first and must change while the download
        // runs.
        DownloadingTest.waitFor(() -> !texts(detail, 1).get(1).equals(counter), 10000);
        tab(detail, 4);
        assertEquals("seed folder", texts(detail, 4).get(0));
        tab(detail, 5);
        // The torrent holds 35000 bytes, which is 3 pieces of 16384 bytes (shown as 16.38 kB in
        // decimal units). The regex accepts one or two pieces done, because a piece may arrive
        // while the checks run.
        assertTrue(texts(detail, 5).get(0).matches("[1-2]/3 pieces of 16.38 kB"));

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void finishedTorrentShowsAllItsPiecesAndCountsSeedingTime() throws Exception {
        System.setProperty("belvodor.swarm.pieceMillis", "1");
        DetailTorrentActivity detail = addAndOpen(DownloadingTest.TINY);
        // Waits until the first state text reads a download speed of 0 B/s, that is, until
        // transfer has stopped.
        DownloadingTest.waitFor(() -> texts(detail, 1).get(0).startsWith("Down 0 B/s"), 5000);
        List<String> state = texts(detail, 1);
        assertEquals("3.00 kB of 3.00 kB (100%)", state.get(1));
        // The infinity sign is expected as the third state text once the file is complete.
        assertEquals("\u221e", state.get(2));
        // A 3000-byte file fits in a single 16384-byte piece.
        assertEquals("1/1 pieces of 16.38 kB", state.get(9));
        // Position 8 must keep changing after completion, since the seeding time keeps counting.
        DownloadingTest.waitFor(() -> !texts(detail, 1).get(8).equals(state.get(8)), 3000);
        assertEquals(List.of("3.00 kB", DownloadingTest.TINY, "3.00 kB / 3.00 kB"), texts(detail, 2));
        assertEquals(100, ((ProgressBar) detail.filesBinding.filesList.getChildAt(0).findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void uncheckedFileIsLeftOutOfTheDownload() throws Exception {
        System.setProperty("belvodor.swarm.pieceMillis", "5000");
        DetailTorrentActivity detail = addAndOpen(DownloadingTest.DATA);
        tab(detail, 2);
        // The second file row is the table file. Unchecking it leaves only the readme wanted.
        CheckBox table = detail.filesBinding.filesList.getChildAt(1).findViewById(R.id.priority);
        assertTrue(table.isChecked());
        table.performClick();
        // Waits up to 15 s of real time for the counter at position 8 to leave "0s".
        DownloadingTest.waitFor(() -> !texts(detail, 1).get(8).equals("0s"), 15000);
        // With 35.00 kB in all and 30.00 kB for the table, the readme is 5000 bytes. The first
        // piece holds those 5000 bytes plus 16384 - 5000 = 11384 bytes of the table, so 11.38 kB
        // of the table arrives although it is unchecked. That one piece out of three is all that
        // is fetched.
        assertEquals("1/3 pieces of 16.38 kB", texts(detail, 5).get(0));
        assertEquals("11.38 kB / 30.00 kB", texts(detail, 2).get(4));
        assertFalse(((CheckBox) detail.filesBinding.filesList.getChildAt(1).findViewById(R.id.priority)).isChecked());
    }

    @Test
    public void privateTorrentWithNoSeedShowsItsFlagAndNoPeers() throws Exception {
        System.setProperty("belvodor.swarm.pieceMillis", "1");
        // 20000 bytes make two pieces: one of 16384 bytes and one of 3616.
        File content = Files.write(Files.createTempDirectory("content").resolve("secret.bin"), new byte[20000]).toFile();
        File torrent = new File(content.getParentFile(), "secret.torrent");
        // privateCheck below shows that these arguments build a torrent carrying the private flag.
        Files.write(torrent.toPath(), TorrentBuilder.build(content, 0, List.of(), null, null, null, true, false, null));
        DetailTorrentActivity detail = addAndOpen(torrent);
        AppHost.settle(1500);
        assertTrue(detail.infoBinding.privateCheck.isChecked());
        List<String> state = texts(detail, 1);
        assertEquals("0 B of 20.00 kB (0%)", state.get(1));
        assertEquals("0 (0)", state.get(3));
        assertEquals("0/2 pieces of 16.38 kB", state.get(9));
        assertEquals(List.of("No peers"), texts(detail, 4));
    }
}
