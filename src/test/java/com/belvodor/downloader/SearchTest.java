/*
 * Tests the home screen's SearchFragment page against the local server. The scope is typed
 * queries, suggestions in the page box and the header box, the sort dialog and its stored SORTING
 * choice, the empty, no-result, server-error, cancel and offline paths, and the speed dial and
 * bottom sheet actions. setUp runs in a fixed order: start the server, rebind PrefsHelper.prefs,
 * run the splash so remote config stores the search API data, then open HomeActivity as the
 * dashboard's search tab and take the SearchFragment's view. search and settleUntil wait on the
 * ACProgressFlower progress dialog, and column reads one TextView from each laid-out row.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;

import cc.cloudist.acplibrary.ACProgressFlower;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.rating.PrefsHelper;
import search.fragment.listeners.SearchFragment;

/** The search page of the home screen, reached from the dashboard's search tab, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The seven results for "o" in ascending size order. Their sizes are given in different units,
     * so sorting must compare the amounts rather than the text. The list is reversed for the
     * descending check.
     */
    private static final List<String> BY_SIZE = Arrays.asList("Open Data Samples", "Public Domain Poems Collection",
            "Poems Audio Reading", "Open Music Pack Vol 1", "Open Music Pack Vol 2", "Public Domain Film Classics",
            "Linux Distribution Test Image");

    private HomeActivity home;
    /**
     * The SearchFragment's root view; it stays null if setUp finds no such fragment.
     */
    private View page;

    @Before
    public void openSearchPage() throws Exception {
        AppHost.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // PrefsHelper's static field outlives Robolectric's per-test application: point it at this one's prefs.
        PrefsHelper.prefs = app.getSharedPreferences("AppPrefUtilData", Context.MODE_PRIVATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash's Remote Config fetch stores searchApi, apiKey and the ads data (termsAndCondition last).
        settleUntil(() -> PrefsHelper.getPref("termsAndCondition", null) != null);
        Intent fromDashboard = new Intent(app, HomeActivity.class).putExtra("fromSearch", true).putExtra("fromFinish", false);
        home = AppHost.keep(Robolectric.buildActivity(HomeActivity.class, fromDashboard).setup()).get();
        AppHost.settle(500);
        // Scans every fragment added to home; if several match, the last SearchFragment wins.
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) {
                page = ((SearchFragment) f).getView();
            }
        }
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    @Test
    public void typedQueryListsResultsByMostSeedersAndOpensMagnet() {
        EditText box = page.findViewById(R.id.etSearchQuery);
        box.setText("o");
        // The Done action starts the search, and the progress dialog is already showing before any
        // reply.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With no stored choice, results come most-seeded first.
        assertEquals(Arrays.asList("Linux Distribution Test Image", "Public Domain Poems Collection",
                "Public Domain Film Classics", "Open Data Samples", "Open Music Pack Vol 1",
                "Open Music Pack Vol 2", "Poems Audio Reading"), column(R.id.txtTorrentName));
        // Checks the first row's formatting: size text, "N Seeds", "N Peers" and the creation
        // date.
        assertEquals(Arrays.asList("2.1 GiB", "2048 Seeds", "512 Peers", "2024-09-30"),
                Arrays.asList(column(R.id.txtSize).get(0), column(R.id.txtSeeds).get(0),
                        column(R.id.txtLeeches).get(0), column(R.id.txtCreatedDate).get(0)));

        // Row 1's download icon starts AddTorrentActivity with a full magnet that includes the
        // name and the URL-encoded tracker.
        rows().getChildAt(1).findViewById(R.id.imgDownload).performClick();
        AppHost.settle(300);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddTorrentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("magnet:?xt=urn:btih:6d278a12ffe9ef9d367a6b21df831e86766e499a"
                + "&dn=public-domain-poems.txt&tr=http%3A%2F%2Ftracker.catalogue.test%2Fannounce"),
                next.getParcelableExtra("uri"));
    }

    @Test
    public void pageBoxListsSuggestionsAndTapSearchesIt() {
        EditText box = page.findViewById(R.id.etSearchQuery);
        ViewGroup suggestions = page.findViewById(R.id.rvSuggestionList);
        box.setText("pub");
        // Suggestions come from the server, so the test waits for the first row to appear.
        settleUntil(() -> suggestions.getChildCount() > 0);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(Arrays.asList("public domain poems collection", "public domain film classics"),
                texts(suggestions, R.id.txtSuggestion));

        // Tapping a suggestion puts its text in the box, hides the list and searches for exactly
        // that text.
        suggestions.getChildAt(1).performClick();
        settleUntil(() -> !progressShowing());
        assertEquals("public domain film classics", box.getText().toString());
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(Arrays.asList("Public Domain Film Classics"), column(R.id.txtTorrentName));

        // Retyping "pub" shows the list at once. Deleting index 2 to 3 leaves "pu", and the list
        // hides for that shorter text.
        box.setText("pub");
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        box.getText().delete(2, 3);
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    @Test
    public void headerBoxDropDownPickSearchesOnSearchPage() {
        // Tapping the header reveals its own AutoCompleteTextView, which shares the etSearchQuery
        // id with the page box.
        View header = home.findViewById(R.id.frameLayout);
        header.performClick();
        AutoCompleteTextView headerBox = header.findViewById(R.id.etSearchQuery);
        assertEquals(View.VISIBLE, headerBox.getVisibility());
        headerBox.setText("pub");
        settleUntil(() -> headerBox.getAdapter() != null);
        assertEquals(2, headerBox.getAdapter().getCount());
        assertEquals("public domain poems collection", headerBox.getAdapter().getItem(0));

        headerBox.showDropDown();
        ListView dropDown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Clicks item 0 of the header's drop-down list, and that pick runs the search on the page.
        dropDown.performItemClick(dropDown.getAdapter().getView(0, null, dropDown), 0, 0);
        settleUntil(() -> !progressShowing());
        assertEquals(Arrays.asList("Public Domain Poems Collection"), column(R.id.txtTorrentName));

        // The Done action in the header box also runs the search on the page.
        headerBox.setText("tiny");
        headerBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settleUntil(() -> !progressShowing());
        assertEquals(Arrays.asList("Tiny Test File"), column(R.id.txtTorrentName));
    }

    @Test
    public void sortDialogStoresEachChoiceAndResortsBySizeAcrossUnits() {
        search("o");
        Dialog sort = openSortDialog();
        // The seeders-descending option is checked by default.
        assertTrue(((RadioButton) sort.findViewById(R.id.btnSeederDESC)).isChecked());
        assertFalse(((RadioButton) sort.findViewById(R.id.btnSeederASE)).isChecked());

        // Choosing an option closes the dialog, stores its key under SORTING and resorts the
        // current rows; the 1.5 s settle covers that.
        sort.findViewById(R.id.btnSizeASE).performClick();
        AppHost.settle(1500);
        assertFalse(sort.isShowing());
        assertEquals("SizeASE", PrefsHelper.getPref("SORTING", null));
        assertEquals(BY_SIZE, column(R.id.txtTorrentName));

        sort = openSortDialog();
        assertTrue(((RadioButton) sort.findViewById(R.id.btnSizeASE)).isChecked());
        sort.findViewById(R.id.btnSizeDESC).performClick();
        AppHost.settle(1500);
        List<String> bySizeDesc = new ArrayList<>(BY_SIZE);
        Collections.reverse(bySizeDesc);
        assertEquals(bySizeDesc, column(R.id.txtTorrentName));

        // Ascending seeders puts the 0-seed row first and the 2048-seed row last.
        openSortDialog().findViewById(R.id.btnSeederASE).performClick();
        AppHost.settle(1500);
        assertEquals("SeederASE", PrefsHelper.getPref("SORTING", null));
        assertEquals(Arrays.asList("0 Seeds", "15 Seeds", "98 Seeds", "356 Seeds", "530 Seeds", "1204 Seeds",
                "2048 Seeds"), column(R.id.txtSeeds));

        // A new search keeps the stored SeederASE order: Film Classics with 530 seeds comes before
        // Poems Collection with 1204.
        search("public");
        assertEquals(Arrays.asList("Public Domain Film Classics", "Public Domain Poems Collection"),
                column(R.id.txtTorrentName));
    }

    @Test
    public void emptyQueryHidesResultsAndSendsNothing() {
        search("o");
        Dialog lastProgress = ShadowDialog.getLatestDialog();
        // An empty query sends nothing, so the latest dialog is still the earlier progress dialog.
        // The list hides and the speed dial shows again.
        search("");
        assertSame(lastProgress, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, rows().getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fab_button).getVisibility());
    }

    @Test
    public void noResultShowsToast() {
        // An empty result closes the progress dialog and shows a toast instead of rows.
        search("nothing like this");
        assertEquals("Could not found result", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void serverErrorShowsToastAndClosesProgress() {
        // A stored key that the server rejects turns the search into the generic error toast.
        PrefsHelper.putPref("apiKey", "stale-key");
        search("o");
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void cancellingProgressCancelsRequest() {
        EditText box = page.findViewById(R.id.etSearchQuery);
        box.setText("o");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Cancels the progress dialog before the reply arrives. The reply that follows must add no
        // rows and show no toast.
        ShadowDialog.getLatestDialog().cancel();
        AppHost.settle(2000);
        assertEquals(0, rows().getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoInternetDialogAndTryAgainChecksAgain() {
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the search shows the no-internet dialog and sends no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        search("o");
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertTrue(offline.findViewById(R.id.buttonTryAgain) != null);
        assertEquals(0, rows().getChildCount());

        // Try again while still offline closes that dialog and shows a new one.
        offline.findViewById(R.id.buttonTryAgain).performClick();
        AppHost.settle(500);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(offline, again);
        assertTrue(again.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, try again only closes the dialog and opens no new one.
        again.findViewById(R.id.buttonTryAgain).performClick();
        AppHost.settle(500);
        assertSame(again, ShadowDialog.getLatestDialog());
        assertFalse(again.isShowing());
    }

    @Test
    public void speedDialBeforeResultsAndSheetAfterOfferTheOptions() {
        View speedDial = page.findViewById(R.id.fab_button);
        // clickText clicks every matching TextView in the subtree: first "+" to expand, then the
        // item.
        clickText(speedDial, "+");
        clickText(speedDial, home.getString(R.string.add_link));
        assertEquals(AddLinkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickText(speedDial, "+");
        clickText(speedDial, home.getString(R.string.create_torrent));
        assertEquals(CreateTorrentActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        search("o");
        // Once results are shown, the speed dial hides and the filter button's sheet offers the
        // same actions.
        assertEquals(View.GONE, speedDial.getVisibility());
        page.findViewById(R.id.floatingButtonFilter).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.linearButtonOpenFile).performClick();
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(FileManagerDialog.class.getName(), chooser.getComponent().getClassName());
        // The sheet's open-file action starts the file manager with a "config" extra.
        assertTrue(chooser.hasExtra("config"));

        Uri file = Uri.parse("content://files/tiny-test-file.torrent");
        // The picked file's URI is passed on unchanged as AddTorrentActivity's "uri" extra.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddTorrentActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(file, add.getParcelableExtra("uri"));
    }

    /** Runs the main looper until the condition holds, giving the local server up to 10 s of real time. */
    private static void settleUntil(BooleanSupplier condition) {
        // Uses a real-time deadline because the server replies on other threads. On timeout it
        // returns silently, so the next assert reports the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppHost.settle(100);
        }
    }

    private void search(String query) {
        EditText box = page.findViewById(R.id.etSearchQuery);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Returns at once if no progress dialog is the latest showing dialog, as after an empty
        // query that sends nothing.
        settleUntil(() -> !progressShowing());
    }

    /**
     * Only the flower progress dialog counts. If a sort, sheet or offline dialog is the latest,
     * the search is taken as finished.
     */
    private static boolean progressShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof ACProgressFlower && latest.isShowing();
    }

    private Dialog openSortDialog() {
        page.findViewById(R.id.imgFilter).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private ViewGroup rows() {
        return page.findViewById(R.id.rvTorrentList);
    }

    private List<String> column(int id) {
        return texts(rows(), id);
    }

    /**
     * Reads one TextView by id from each child. For a RecyclerView these are only the laid-out
     * rows, in screen order.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Unlike MainActivityTest.tap, it clicks the matching TextView itself, clicks every match, and
     * does not skip hidden views.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
