/*
 * Turns a stored ad-placement configuration into public static strings that other code reads when
 * choosing and loading ads. applyAdsConfig parses the JSON array kept in preferences under
 * "adsData". For each entry it copies the Google id, Facebook id and show value into that
 * placement's fields. If nothing is stored, it fills the same fields from bundled string resources
 * and sets each show value to "Google". The fields are process-wide shared state: each holds ""
 * until a call writes it, and later calls overwrite it. Either branch can then hand control to the
 * splash screen's update check.
 */
package app.ads.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.belvodor.downloader.R;
import com.belvodor.downloader.adutils.AdsDataModel;
import com.belvodor.downloader.ui.activities.SplashActivity;

import app.rating.PrefsHelper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps no instance state; callers read fields such as AdsConfigLoader.nativeSearchShow directly
 * once applyAdsConfig has run.
 */
public class AdsConfigLoader {

    /**
     * Show values per interstitial placement. They are copied verbatim from the config entry, or
     * set to "Google" in the fallback branch; this class never interprets them.
     */
    public static String interstitialNavSearchShow = "";
    public static String interstitialNavDownloadingShow = "";
    public static String interstitialNavFinishedShow = "";
    public static String interstitialDownloadingDeleteShow = "";
    public static String interstitialFinishedDeleteShow = "";
    public static String interstitialSearchItemShow = "";
    public static String interstitialAddLinkClickShow = "";
    public static String interstitialCreateTorrentOkShow = "";
    public static String interstitialTorrentInfoDownloadShow = "";
    public static String interstitialDashboardButtonShow = "";
    public static String interstitialSearchListBackShow = "";

    /**
     * Banner ad unit ids per screen. In the fallback branch all three Google ids share
     * KEY_GOOGLE_BANNER and all three Facebook ids share KEY_FACEBOOK_BANNER.
     */
    public static String bannerHomeScreenGoogleId = "";
    public static String bannerTorrentInfoGoogleId = "";
    public static String bannerTorrentDetailGoogleId = "";
    public static String bannerHomeScreenFacebookId = "";
    public static String bannerTorrentInfoFacebookId = "";
    public static String bannerTorrentDetailFacebookId = "";

    /**
     * Banner show values, taken from each entry's show value or set to "Google" when no config is
     * stored.
     */
    public static String bannerHomeScreenShow = "";
    public static String bannerTorrentInfoShow = "";
    public static String bannerTorrentDetailShow = "";

    /**
     * Native ad ids, declared alongside the app-open and splash interstitial ids. The fallback
     * gives every native placement the same Google and Facebook resource id.
     */
    public static String nativeSearchGoogleId = "";
    public static String nativeDownloadingGoogleId = "";
    public static String nativeFinishedGoogleId = "";
    public static String nativeDashboardGoogleId = "";
    public static String nativeSearchFacebookId = "";
    public static String nativeDownloadingFacebookId = "";
    /**
     * Filled only from the Google_App_Open entry's Google id or from KEY_GOOGLE_APP_OPEN; it has
     * no Facebook or show counterpart.
     */
    public static String googleAppOpenId = "";
    public static String nativeFinishedFacebookId = "";
    public static String interstitialSplashGoogleId = "";
    public static String nativeDashboardFacebookId = "";

    /**
     * Google interstitial ids per placement, declared between native show values; each one falls
     * back to KEY_GOOGLE_INTER.
     */
    public static String interstitialNavSearchGoogleId = "";

    public static String nativeSearchShow = "";
    public static String interstitialNavDownloadingGoogleId = "";

    public static String nativeDownloadingShow = "";
    public static String interstitialNavFinishedGoogleId = "";

    public static String nativeFinishedShow = "";
    public static String interstitialDownloadingDeleteGoogleId = "";
    public static String nativeDashboardShow = "";
    public static String interstitialFinishedDeleteGoogleId = "";
    public static String interstitialSearchItemGoogleId = "";
    public static String interstitialAddLinkClickGoogleId = "";
    public static String interstitialCreateTorrentOkGoogleId = "";
    public static String interstitialTorrentInfoDownloadGoogleId = "";
    public static String interstitialDashboardButtonGoogleId = "";
    public static String interstitialSearchListBackGoogleId = "";

    /**
     * Facebook interstitial ids, each falling back to KEY_FACEBOOK_INTER, followed by the splash
     * interstitial's show value.
     */
    public static String interstitialSplashFacebookId = "";
    public static String interstitialNavSearchFacebookId = "";
    public static String interstitialNavDownloadingFacebookId = "";
    public static String interstitialNavFinishedFacebookId = "";
    public static String interstitialDownloadingDeleteFacebookId = "";
    public static String interstitialFinishedDeleteFacebookId = "";
    public static String interstitialSearchItemFacebookId = "";
    public static String interstitialAddLinkClickFacebookId = "";
    public static String interstitialCreateTorrentOkFacebookId = "";
    public static String interstitialTorrentInfoDownloadFacebookId = "";
    public static String interstitialDashboardButtonFacebookId = "";
    public static String interstitialSearchListBackFacebookId = "";
    public static String interstitialSplashShow = "";

    /**
     * Rebuilds the static fields from preferences, then optionally starts the update check.
     * Passing isPopFromUpdate as true requires context to be a SplashActivity, since both branches
     * cast it. With false, any Context works; the fallback branch uses it only to read string
     * resources.
     */
    public static void applyAdsConfig(Context context, boolean isPopFromUpdate) {
        // A missing key yields the default "", which routes to the resource fallback exactly like
        // a value stored as empty.
        String adsData = (String) PrefsHelper.getPref("adsData", "");
        // Only the empty string selects the fallback. A non-empty but malformed value reaches
        // Gson, whose parse exception is not caught here and propagates before any field is
        // changed.
        if (!adsData.equals("")) {
            Gson gson = new Gson();
            java.io.Reader reader = new StringReader(adsData);
            // The stored JSON must be a top-level array. Gson builds an AdsDataModel[], which is
            // copied into a list; for example, an array of three objects gives a list of three
            // entries.
            Class model = AdsDataModel[].class;
            Object parsed = gson.fromJson(reader, model);
            final List<AdsDataModel> dataList = new ArrayList<>(Arrays.asList((AdsDataModel[]) model.cast(parsed)));
            // Entries are applied in list order, so if two entries name the same placement, the
            // later one's values win. Placements absent from the array keep whatever their fields
            // held before this call.
            for (int i = 0; i < dataList.size(); i++) {


                // Matching is exact and case-sensitive on the placement name. Unknown names match
                // no case and are skipped, and a null name makes the String switch throw
                // NullPointerException.
                switch (dataList.get(i).getPlacementName()) {

                    // Each banner case copies the entry's three values without checks; whatever
                    // the entry holds replaces the fields.
                    case "Banner_HomeScreen_Activity":
                        bannerHomeScreenGoogleId = dataList.get(i).getGoogleId();
                        bannerHomeScreenFacebookId = dataList.get(i).getFacebookId();
                        bannerHomeScreenShow = dataList.get(i).getShow();
                        break;
                    case "Banner_Torrent_Info_Activity_Below_Download_Button_Click":
                        bannerTorrentInfoGoogleId = dataList.get(i).getGoogleId();
                        bannerTorrentInfoFacebookId = dataList.get(i).getFacebookId();
                        bannerTorrentInfoShow = dataList.get(i).getShow();
                        break;
                    case "Banner_Torrent_Detail_Activity":
                        bannerTorrentDetailGoogleId = dataList.get(i).getGoogleId();
                        bannerTorrentDetailFacebookId = dataList.get(i).getFacebookId();
                        bannerTorrentDetailShow = dataList.get(i).getShow();
                        break;

                    // Native placements use the same three-value copy as banners.
                    case "Native_Search_Fragment_At_First_Item":
                        nativeSearchGoogleId = dataList.get(i).getGoogleId();
                        nativeSearchFacebookId = dataList.get(i).getFacebookId();
                        nativeSearchShow = dataList.get(i).getShow();
                        break;
                    case "Native_Downloading_Fragment_At_First_Item":
                        nativeDownloadingGoogleId = dataList.get(i).getGoogleId();
                        nativeDownloadingFacebookId = dataList.get(i).getFacebookId();
                        nativeDownloadingShow = dataList.get(i).getShow();
                        break;
                    case "Native_Finished_Fragment_At_First_Item":
                        nativeFinishedGoogleId = dataList.get(i).getGoogleId();
                        nativeFinishedFacebookId = dataList.get(i).getFacebookId();
                        nativeFinishedShow = dataList.get(i).getShow();
                        break;
                    case "Native_Dashboard_Top":
                        nativeDashboardGoogleId = dataList.get(i).getGoogleId();
                        nativeDashboardFacebookId = dataList.get(i).getFacebookId();
                        nativeDashboardShow = dataList.get(i).getShow();
                        break;

                    // App open keeps only the Google id, because no Facebook or show field exists
                    // for it.
                    case "Google_App_Open":
                        googleAppOpenId = dataList.get(i).getGoogleId();
                        dataList.get(i).getShow();
                        break;

                    // Each of the twelve interstitial placements maps to one Google id, one
                    // Facebook id and one show field. A new placement name in the config needs a
                    // matching case label here, or it is ignored.
                    case "Interstitial_Splash":
                        interstitialSplashGoogleId = dataList.get(i).getGoogleId();
                        interstitialSplashFacebookId = dataList.get(i).getFacebookId();
                        interstitialSplashShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Navigation_Search_Click":
                        interstitialNavSearchGoogleId = dataList.get(i).getGoogleId();
                        interstitialNavSearchFacebookId = dataList.get(i).getFacebookId();
                        interstitialNavSearchShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Navigation_Downloading_Click":
                        interstitialNavDownloadingGoogleId = dataList.get(i).getGoogleId();
                        interstitialNavDownloadingFacebookId = dataList.get(i).getFacebookId();
                        interstitialNavDownloadingShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Navigation_Finished_Click":
                        interstitialNavFinishedGoogleId = dataList.get(i).getGoogleId();
                        interstitialNavFinishedFacebookId = dataList.get(i).getFacebookId();
                        interstitialNavFinishedShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Downloading_Delete_Click":
                        interstitialDownloadingDeleteGoogleId = dataList.get(i).getGoogleId();
                        interstitialDownloadingDeleteFacebookId = dataList.get(i).getFacebookId();
                        interstitialDownloadingDeleteShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Finished_Delete_Click":
                        interstitialFinishedDeleteGoogleId = dataList.get(i).getGoogleId();
                        interstitialFinishedDeleteFacebookId = dataList.get(i).getFacebookId();
                        interstitialFinishedDeleteShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Search_Item_Click":
                        interstitialSearchItemGoogleId = dataList.get(i).getGoogleId();
                        interstitialSearchItemFacebookId = dataList.get(i).getFacebookId();
                        interstitialSearchItemShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Dialog_Add_Link_Click":
                        interstitialAddLinkClickGoogleId = dataList.get(i).getGoogleId();
                        interstitialAddLinkClickFacebookId = dataList.get(i).getFacebookId();
                        interstitialAddLinkClickShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Dialog_Create_Torrent_Ok_Click":
                        interstitialCreateTorrentOkGoogleId = dataList.get(i).getGoogleId();
                        interstitialCreateTorrentOkFacebookId = dataList.get(i).getFacebookId();
                        interstitialCreateTorrentOkShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Torrent_Info_Activity_Download_Click":
                        interstitialTorrentInfoDownloadGoogleId = dataList.get(i).getGoogleId();
                        interstitialTorrentInfoDownloadFacebookId = dataList.get(i).getFacebookId();
                        interstitialTorrentInfoDownloadShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Dashboard_Button_Click":
                        interstitialDashboardButtonGoogleId = dataList.get(i).getGoogleId();
                        interstitialDashboardButtonFacebookId = dataList.get(i).getFacebookId();
                        interstitialDashboardButtonShow = dataList.get(i).getShow();
                        break;
                    case "Interstitial_Search_List_And_Downloading_List_Fragment_Back_Click":
                        interstitialSearchListBackGoogleId = dataList.get(i).getGoogleId();
                        interstitialSearchListBackFacebookId = dataList.get(i).getFacebookId();
                        interstitialSearchListBackShow = dataList.get(i).getShow();
                        break;

                }

            }
            // Runs only after all entries are applied, so the fields are complete before control
            // passes to the splash screen. A context that is not a SplashActivity throws
            // ClassCastException here.
            if (isPopFromUpdate) {
                ((SplashActivity) context).checkForUpdate();
            }

        } else {
            // no stored config: fall back to the bundled ad unit ids
            googleAppOpenId = context.getResources().getString(R.string.KEY_GOOGLE_APP_OPEN);
            // All twelve interstitial placements get the same Google id from KEY_GOOGLE_INTER, so
            // different ids per placement exist only when a config is stored.
            interstitialSplashGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialNavSearchGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialNavDownloadingGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialNavFinishedGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialDownloadingDeleteGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialFinishedDeleteGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialSearchItemGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialAddLinkClickGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialCreateTorrentOkGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialTorrentInfoDownloadGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialDashboardButtonGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interstitialSearchListBackGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);

            // Each interstitial Facebook id likewise comes from the single KEY_FACEBOOK_INTER
            // resource.
            interstitialSplashFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialNavSearchFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialNavDownloadingFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialNavFinishedFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialDownloadingDeleteFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialFinishedDeleteFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialSearchItemFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);

            interstitialAddLinkClickFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialCreateTorrentOkFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialTorrentInfoDownloadFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialDashboardButtonFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interstitialSearchListBackFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);

            // Every interstitial show value becomes the literal "Google"; a stored config may hold
            // any other string, which is copied without checks.
            interstitialSplashShow = "Google";
            interstitialNavSearchShow = "Google";
            interstitialNavDownloadingShow = "Google";
            interstitialNavFinishedShow = "Google";
            interstitialDownloadingDeleteShow = "Google";
            interstitialFinishedDeleteShow = "Google";
            interstitialSearchItemShow = "Google";

            interstitialAddLinkClickShow = "Google";
            interstitialCreateTorrentOkShow = "Google";
            interstitialTorrentInfoDownloadShow = "Google";
            interstitialDashboardButtonShow = "Google";
            interstitialSearchListBackShow = "Google";

            // Banners share one Google and one Facebook resource id and show "Google", the same
            // pattern as the interstitials.
            bannerHomeScreenGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            bannerTorrentInfoGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            bannerTorrentDetailGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);

            bannerHomeScreenFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            bannerTorrentInfoFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            bannerTorrentDetailFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);

            bannerHomeScreenShow = "Google";
            bannerTorrentInfoShow = "Google";
            bannerTorrentDetailShow = "Google";

            // Native placements follow the same shared-resource pattern, using KEY_GOOGLE_NATIVE
            // and KEY_FACEBOOK_NATIVE.
            nativeSearchGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeDownloadingGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeFinishedGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeDashboardGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);

            nativeSearchFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativeDownloadingFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativeFinishedFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativeDashboardFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);

            nativeSearchShow = "Google";
            nativeDownloadingShow = "Google";
            nativeFinishedShow = "Google";
            nativeDashboardShow = "Google";
            // Mirrors the parsed branch, so the update check runs whichever source filled the
            // fields.
            if (isPopFromUpdate) {
                ((SplashActivity) context).checkForUpdate();
            }
        }
    }
}
