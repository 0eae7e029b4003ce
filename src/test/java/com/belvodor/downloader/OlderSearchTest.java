/*
 * Tests for the older search flow: MainActivity's Search button opens SearchTorrentActivity, whose
 * query opens SearchResultActivity, whose row opens AddTorrentActivity with a magnet. One test
 * uses the shared local server, with the base link stored by the splash's remote config. The
 * others open a Site that serves fixed HTML and also acts as the HTTPS proxy, so tunnels to the
 * mirrors can be refused and counted. Helpers chain as openSearch, then search, then row. Every
 * wait goes through until, which fails the test on timeout.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.search.SearchResultActivity;
import com.belvodor.downloader.ui.search.SearchTorrentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.rating.PrefsHelper;

/** The older search screen (MainActivity's search button): the HTML site, its mirrors, the results and the detail page. */
@RunWith(RobolectricTestRunner.class)
public class OlderSearchTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /**
     * Turns a false result from AppHost.settleUntil, meaning the wait ran out, into a "timed out"
     * failure.
     */
    private static void until(BooleanSupplier done) {
        assertTrue("timed out", AppHost.settleUntil(done));
    }

    /**
     * Opens MainActivity, taps Search and builds the search screen from the intent main recorded.
     * It then drops whatever else main queued, so later started-activity checks see only new
     * intents.
     */
    private static SearchTorrentActivity openSearch() {
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.tap(main, "Search");
        SearchTorrentActivity search = Robolectric.buildActivity(SearchTorrentActivity.class,
                MainActivityTest.next(main, SearchTorrentActivity.class)).setup().get();
        shadowOf(main).clearNextStartedActivities();
        AppHost.settle(300);
        return search;
    }

    /**
     * Types the query and presses search. The results screen starts only after the page reply
     * arrives, so the helper waits for a recorded intent before building the screen from it.
     */
    private static SearchResultActivity search(SearchTorrentActivity search, String query) {
        ((TextView) search.findViewById(R.id.etSearch)).setText(query);
        search.findViewById(R.id.search_button).performClick();
        until(() -> shadowOf(search).peekNextStartedActivity() != null);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                MainActivityTest.next(search, SearchResultActivity.class)).setup().get();
        AppHost.settle(300);
        return results;
    }

    /**
     * Joins name, size, seeds, leeches and date with a '|' after each field, for example "Good
     * Row|1 KiB|5|2|2024-01-01|". The index counts laid-out children of the RecyclerView.
     */
    private static String row(SearchResultActivity results, int index) {
        View row = results.recyclerView.getChildAt(index);
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.tvName, R.id.tvSize, R.id.tvSeeds, R.id.tvLeeches, R.id.create_date}) {
            out.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void queryListsTheSiteRowsAndARowOpensTheAddScreenWithItsMagnet() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The search site's address comes from the splash's remote config, so the test waits until
        // baseLink is stored.
        until(() -> !"".equals(PrefsHelper.getPref("baseLink", "")));
        SearchTorrentActivity search = openSearch();

        AutoCompleteTextView box = search.findViewById(R.id.etSearch);
        box.setText("poems");
        // Suggestions load asynchronously as the user types, so the test waits for a non-empty
        // adapter.
        until(() -> box.getAdapter() != null && box.getAdapter().getCount() > 0);
        assertEquals("poems audio reading", box.getAdapter().getItem(0));

        SearchResultActivity results = search(search, "poems");
        assertEquals(2, results.recyclerView.getChildCount());
        assertEquals("Public Domain Poems Collection|39.1 KiB|1204|87|2024-03-02|", row(results, 0));
        assertEquals("Poems Audio Reading|720 KB|0|1|2021-06-01|", row(results, 1));

        // Tapping a row's card fetches its detail page and passes the magnet found there to
        // AddTorrentActivity.
        results.recyclerView.getChildAt(0).findViewById(R.id.cardView).performClick();
        until(() -> shadowOf(results).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("magnet:?xt=urn:btih:6d278a12ffe9ef9d367a6b21df831e86766e499a"),
                MainActivityTest.next(results, AddTorrentActivity.class).getParcelableExtra("uri"));
    }

    @Test
    public void failedSearchTriesEachMirrorOnceThenShowsTheErrorAndANewSearchStartsAfresh() throws Exception {
        try (Site site = new Site()) {
            // Every page request to the site gets 503 from here on.
            site.status = "503 Service Unavailable";
            PrefsHelper.putPref("baseLink", site.base);
            SearchTorrentActivity search = openSearch();
            AutoCompleteTextView box = search.findViewById(R.id.etSearch);
            View go = search.findViewById(R.id.search_button);

            // With an empty box, the search reports an error on the field and opens no progress
            // dialog.
            go.performClick();
            assertEquals("Please Enter Search", String.valueOf(box.getError()));
            assertEquals(0, ShadowDialog.getShownDialogs().size());

            box.setText("poems");
            // Each round waits for the progress dialog to close. The refused-tunnel count must
            // reach 2 after round 1 and 4 after round 2, so each search tries exactly two mirrors
            // and does not carry over attempts from the previous round.
            for (int round = 1; round <= 2; round++) {
                go.performClick();
                until(() -> !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(2 * round, site.tunnels.get());
                assertEquals(View.VISIBLE, search.findViewById(R.id.tvError).getVisibility());
                assertFalse(search.isFinishing());
                assertEquals(null, shadowOf(search).peekNextStartedActivity());
            }
        }
    }

    @Test
    public void rowWhoseCountsAreNotDigitsIsLeftOutAndAFailedDetailPageShowsTheToast() throws Exception {
        try (Site site = new Site()) {
            // The second row has non-numeric seed and leech cells and must be left out of the
            // results.
            site.body = "<table id=\"searchResult\"><tbody>" + Site.row("Good Row", "5", "2")
                    + Site.row("Bad Row", "n/a", "-") + "</tbody></table>";
            PrefsHelper.putPref("baseLink", site.base);
            SearchResultActivity results = search(openSearch(), "row");
            assertEquals(1, results.recyclerView.getChildCount());
            assertEquals("Good Row|1 KiB|5|2|2024-01-01|", row(results, 0));

            // From now on, the detail page request fails with 404, so the row tap ends in the
            // toast and starts no activity.
            site.status = "404 Not Found";
            results.recyclerView.getChildAt(0).findViewById(R.id.cardView).performClick();
            until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(results).peekNextStartedActivity());
        }
    }

    /**
     * The test's own tiny search site on 127.0.0.1 (reached directly, not through the proxy): each request gets
     * the page set here. While open it is also the JVM's HTTPS proxy, which refuses the tunnels (CONNECT) and
     * counts those to the fixed mirrors.
     */
    static final class Site extends Thread implements AutoCloseable {
        /**
         * Port 0 takes any free port. The socket listens on loopback only, with a backlog of 50.
         */
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final String base = "http://127.0.0.1:" + socket.getLocalPort();
        /**
         * Keeps the earlier proxy port so close can put it back.
         */
        final String proxyPort = System.getProperty("https.proxyPort");
        final AtomicInteger tunnels = new AtomicInteger();
        /**
         * Volatile because the test thread changes the reply while the server thread reads it for
         * each request.
         */
        volatile String status = "200 OK", body = "";

        Site() throws IOException {
            // Replaces only https.proxyPort, for as long as the site is open.
            System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
            // A daemon thread, so an accept that is still waiting never keeps the JVM alive.
            setDaemon(true);
            start();
        }

        /**
         * Builds one results-table row of eight cells. The parser is expected to take the detLink
         * name, the date, the size and the seeds and leeches cells from it.
         */
        static String row(String name, String seeds, String leeches) {
            return "<tr><td>601</td><td><a class=\"detLink\" href=\"/torrent/0\">" + name + "</a></td><td>2024-01-01</td>"
                    + "<td>-</td><td>1 KiB</td><td>" + seeds + "</td><td>" + leeches + "</td><td>-</td></tr>";
        }

        @Override
        public void run() {
            // Serves one request per connection; every reply says Connection: close.
            while (true) {
                try (Socket s = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    String first = in.readLine();
                    // Reads and ignores the request headers up to the blank line; request bodies
                    // are never read.
                    for (String line = first; line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    boolean tunnel = first != null && first.startsWith("CONNECT");
                    // Tunnels opened for the suggestion service are not counted, so typing in the
                    // box does not change the mirror count.
                    if (tunnel && !first.startsWith("CONNECT suggestqueries.google.com")) tunnels.incrementAndGet();
                    // A tunnel gets an empty 502 reply, and any other request gets the current
                    // status and body.
                    byte[] page = (tunnel ? "" : body).getBytes(StandardCharsets.UTF_8);
                    s.getOutputStream().write(("HTTP/1.1 " + (tunnel ? "502 Bad Gateway" : status)
                            + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + page.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    s.getOutputStream().write(page);
                } catch (IOException e) {
                    return;
                }
            }
        }

        @Override
        public void close() throws IOException {
            System.setProperty("https.proxyPort", proxyPort);
            socket.close();
        }
    }
}
