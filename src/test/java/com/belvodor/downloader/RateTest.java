/*
 * Tests the rating dialog that the home screen shows some seconds after a torrent has been added.
 * Star taps switch drawables, the tip text and the rate button. Four stars lead to a feedback
 * dialog, and five stars lead to the store page. Both paths store isRated = 1 in the
 * AppPrefUtilData preferences, which stops the dialog from coming again. Each test opens home on
 * the torrent download section in setUp and closes every screen in tearDown.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.downloader.ui.activities.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        // Opens the home screen on its torrent download section, where the add flow runs.
        home = HomeTest.openHome(R.id.linearTorrentDownload);
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    /** Adds a torrent over the home screen; back on it, the rating dialog comes after its delay. */
    private Dialog addTorrentAndWait(String name) {
        HomeTest.addTorrent(home, name);
        assertEquals(1, HomeActivity.binding.viewPager.getCurrentItem());
        AppHost.settle(3500);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the drawable resource id that the ImageView's drawable was created from, so states
     * can be compared with R.drawable ids.
     */
    private static int stars(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads isRated straight from the preferences file, with 0 when the key is absent.
     */
    private static int isRated(Context app) {
        return app.getSharedPreferences("AppPrefUtilData", Context.MODE_PRIVATE).getInt("isRated", 0);
    }

    @Test
    public void fourStarsLeadToFeedbackWhoseTextMarksTheAppRated() {
        Dialog rate = addTorrentAndWait("tiny-test-file.txt");
        assertTrue(rate.isShowing());
        // The rate button stays disabled until a star is chosen.
        assertFalse(rate.findViewById(R.id.btn_rate).isEnabled());
        // After 3 more seconds, the fifth star shows its empty-5 drawable.
        AppHost.settle(3000);
        assertEquals(R.drawable.rate_star_empty_5, stars(rate, R.id.lav_star5));

        // The fourth star fills up to itself only. The emoji, the tip and the enabled button all
        // follow the 4-star choice.
        HomeTest.tap(rate.findViewById(R.id.lav_star4));
        assertEquals(R.drawable.rate_star_fill, stars(rate, R.id.lav_star4));
        assertEquals(R.drawable.rate_star_empty_5, stars(rate, R.id.lav_star5));
        assertEquals(R.drawable.rate_emoji_4star, stars(rate, R.id.ivRateEmoJi));
        assertEquals(app.getString(R.string.rate_like_you_too), ((TextView) rate.findViewById(R.id.rate_result_tip1)).getText().toString());
        assertTrue(rate.findViewById(R.id.btn_rate).isEnabled());

        // Rating with four stars closes the rate dialog and opens a separate feedback dialog.
        // Submitting text there closes it and sets isRated to 1.
        HomeTest.tap(rate.findViewById(R.id.btn_rate));
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertFalse(rate.isShowing());
        assertNotSame(rate, feedback);
        ((EditText) feedback.findViewById(R.id.editFeedback)).setText("Too slow");
        HomeTest.tap(feedback.findViewById(R.id.btnSubmit));
        assertFalse(feedback.isShowing());
        assertEquals(1, isRated(app));
    }

    @Test
    public void fiveStarsOpenTheStorePageAndTheDialogComesNoMore() {
        // Registers an activity for the store intent so the package manager can resolve it; the
        // test expects this intent to be started.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.test";
        info.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, info);

        Dialog rate = addTorrentAndWait("tiny-test-file.txt");
        HomeTest.tap(rate.findViewById(R.id.lav_star5));
        assertEquals(R.drawable.rate_star_fill, stars(rate, R.id.lav_star5));
        assertEquals(app.getString(R.string.rate_on_google_play), ((TextView) rate.findViewById(R.id.btn_rate)).getText().toString());
        // A second tap on the same star turns it back off, and a third tap selects it again.
        HomeTest.tap(rate.findViewById(R.id.lav_star5));
        assertEquals(R.drawable.rate_star_empty_5, stars(rate, R.id.lav_star5));
        HomeTest.tap(rate.findViewById(R.id.lav_star5));

        HomeTest.tap(rate.findViewById(R.id.btn_rate));
        assertFalse(rate.isShowing());
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(store.getData(), opened.getData());
        assertEquals(1, isRated(app));

        // The same dialog object is still the latest one after a second add, so no new rating
        // dialog was shown once isRated was set.
        assertSame(rate, addTorrentAndWait("public-domain-poems.txt"));
    }

    @Test
    public void emptyFeedbackShowsTheToastAndStaysOpen() {
        Dialog rate = addTorrentAndWait("tiny-test-file.txt");
        // Double taps turn star 2 back off, and star 1 alone shows the tip with the rate button
        // disabled. After the final tap on star 1, the rate button opens the feedback dialog.
        HomeTest.tap(rate.findViewById(R.id.lav_star2));
        HomeTest.tap(rate.findViewById(R.id.lav_star2));
        assertEquals(R.drawable.rate_star_empty, stars(rate, R.id.lav_star2));
        HomeTest.tap(rate.findViewById(R.id.lav_star1));
        assertEquals(View.VISIBLE, rate.findViewById(R.id.rate_tip).getVisibility());
        assertFalse(rate.findViewById(R.id.btn_rate).isEnabled());
        HomeTest.tap(rate.findViewById(R.id.lav_star1));

        HomeTest.tap(rate.findViewById(R.id.btn_rate));
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Submitting with no reason and no text keeps the dialog open, shows the toast and leaves
        // isRated at 0.
        HomeTest.tap(feedback.findViewById(R.id.btnSubmit));
        assertTrue(feedback.isShowing());
        assertEquals("Please Select at least one reason and write other feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(0, isRated(app));
    }
}
