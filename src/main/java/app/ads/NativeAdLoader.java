/*
 * Shows the newest preloaded native ad from a per-network list in a LinearLayout, then reacts to
 * that show through a ResultCallback: it either loads the same network again or, for the Fail
 * strategies, tries the other network. showAdWithFallback picks the show method and the callback
 * from the strategy string and BannerSize. Each show method inflates a fresh layout, binds the
 * list's last element and reports true or false before returning. The Facebook load methods
 * replace the list contents later from an SDK listener, and the Google load hands the list to
 * NativeAdLoadListener, so the lists are the state shared between one show and the next.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvodor.downloader.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows a preloaded Google or Facebook ad in a container and chains a preload of the next ad
 * through ResultCallback. After a load, an ad list holds at most one ad, and the show methods read
 * only the last element.
 */
public class NativeAdLoader {

    /**
     * Receives the outcome of a show or load step; the callback passed in decides whether to
     * preload again or fall back.
     */
    public interface ResultCallback {
        /**
         * The show methods call this exactly once before they return; the load methods call it
         * later, from a listener.
         */
        void onResult(boolean success);
    }

    /**
     * Picks the network from fallbackStrategy and bannerSize. Strategy matching is exact and
     * case-sensitive. An unknown strategy, or a size other than SMALL or BIG, shows nothing and
     * calls no callback.
     */
    public static void showAdWithFallback(
            Activity activity,
            LinearLayout parentLayout,
            String googleAdUnitId,
            String facebookAdUnitId,
            String fallbackStrategy,
            BannerSize bannerSize,
            int googleLayoutId,
            int facebookLayoutId,
            ArrayList<Object> googleAds,
            ArrayList<Object> facebookAds) {

        // A null bannerSize throws NullPointerException here. SMALL shows Facebook NativeBannerAd
        // objects, while BIG shows full Facebook NativeAd objects.
        if (bannerSize.equals(BannerSize.SMALL)) {
            // A null fallbackStrategy makes the String switch throw NullPointerException; a string
            // that matches no case falls through silently.
            switch (fallbackStrategy) {
                case "Facebook":
                    showFacebookBannerAd(activity, parentLayout, facebookLayoutId, facebookAds, new BannerLoadCallback(activity, facebookAdUnitId, facebookAds));
                    break;

                case "Google":
                    showGoogleNativeAd(activity, parentLayout, googleLayoutId, googleAds, new SmallGooglePreloadCallback(activity, googleAdUnitId, googleAds));
                    break;

                // The Facebook callback also gets the container, the Google layout and googleAds,
                // so a failed banner show can put a Google ad in the same container.
                case "Facebook_Fail_Google":
                    showFacebookBannerAd(activity, parentLayout, facebookLayoutId, facebookAds, new SmallFacebookFailGoogleCallback(activity, facebookAdUnitId, facebookAds, parentLayout, googleLayoutId, googleAds));
                    break;

                // LoadNativeAdsCallback receives the Google unit id together with the container,
                // the Facebook layout and facebookAds.
                case "Google_Fail_Facebook":
                    showGoogleNativeAd(activity, parentLayout, googleLayoutId, googleAds, new LoadNativeAdsCallback(activity, googleAdUnitId, googleAds, parentLayout, facebookLayoutId, facebookAds));
                    break;

                case "Any":
                    // nextInt(99) + 1 gives 1..99. The 49 even values pick Google and the 50 odd
                    // values pick Facebook, so Facebook is chosen slightly more often.
                    final int adNetworkChoice = new Random().nextInt(99) + 1;
                    // For example, 42 is even and shows Google, and 57 is odd and shows Facebook.
                    if (adNetworkChoice % 2 == 0) {
                        showGoogleNativeAd(activity, parentLayout, googleLayoutId, googleAds, new SmallAnyGooglePreloadCallback(activity, googleAdUnitId, googleAds));
                    } else {
                        showFacebookBannerAd(activity, parentLayout, facebookLayoutId, facebookAds, new SmallAnyFacebookPreloadCallback(activity, facebookAdUnitId, facebookAds));
                    }
                    break;
            }
        } else if (bannerSize.equals(BannerSize.BIG)) {
            switch (fallbackStrategy) {
                case "Facebook":
                    showFacebookNativeAd(activity, parentLayout, facebookLayoutId, facebookAds, new BigFacebookPreloadCallback(activity, facebookAdUnitId, facebookAds));
                    break;

                case "Google":
                    showGoogleNativeAd(activity, parentLayout, googleLayoutId, googleAds, new BigGooglePreloadCallback(activity, googleAdUnitId, googleAds));
                    break;

                // Both big Fail strategies pass the other network's layout and list to their
                // callback: LoadAdsCallback when Facebook goes first, and NativeFallbackCallback
                // when Google goes first.
                case "Facebook_Fail_Google":
                    showFacebookNativeAd(activity, parentLayout, facebookLayoutId, facebookAds, new LoadAdsCallback(activity, facebookAdUnitId, facebookAds, parentLayout, googleLayoutId, googleAds));
                    break;

                case "Google_Fail_Facebook":
                    showGoogleNativeAd(activity, parentLayout, googleLayoutId, googleAds, new NativeFallbackCallback(activity, googleAdUnitId, googleAds, parentLayout, facebookLayoutId, facebookAds));
                    break;

                case "Any":
                    // Same split as the small case: 49 of the 99 values go to Google.
                    final int adNetworkChoice = new Random().nextInt(99) + 1;
                    if (adNetworkChoice % 2 == 0) {
                        showGoogleNativeAd(activity, parentLayout, googleLayoutId, googleAds, new BigAnyGooglePreloadCallback(activity, googleAdUnitId, googleAds));
                    } else {
                        showFacebookNativeAd(activity, parentLayout, facebookLayoutId, facebookAds, new BigAnyFacebookPreloadCallback(activity, facebookAdUnitId, facebookAds));
                    }
                    break;
            }
        }
    }

    /**
     * Shows the last Google native ad in ads. It calls back true only when the ad was added to
     * parentLayout. An empty list or another ad type gives false and leaves the current content in
     * place.
     */
    public static void showGoogleNativeAd(
            Activity activity,
            LinearLayout parentLayout,
            int layoutId,
            ArrayList<Object> ads,
            ResultCallback callback) {

        // The layout root must be a NativeAdView or the cast throws; inflation happens even when
        // nothing gets shown.
        NativeAdView nativeLayout = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);

        // Non-empty check: size() - 1 is -1 only for an empty list.
        if ((ads.size() - 1) != -1) {
            // Only the newest element is tried. For a list [a, b], the show uses b and never falls
            // back to a.
            Object resource = ads.get(ads.size() - 1);
            if (resource instanceof com.google.android.gms.ads.nativead.NativeAd) {
                // If binding throws, the exception skips the lines below, so the container stays
                // untouched and the callback is never called.
                NativeAdBinder.bindGoogleNativeAd((com.google.android.gms.ads.nativead.NativeAd) resource, nativeLayout);
                // The container is cleared only after binding, so a failed show keeps the previous
                // ad visible.
                parentLayout.removeAllViews();
                parentLayout.addView(nativeLayout);
                // Called only after the view is attached, so a load started from the callback
                // begins while this ad is on screen.
                callback.onResult(true);
            } else {
                // A non-Google object at the end, such as a Facebook ad in this list, gives false
                // even if older elements are Google ads.
                callback.onResult(false);
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Shows the last NativeBannerAd in ads. The layout root must be a LinearLayout holding the
     * native_ad_* views and ad_choices_container, and a missing id throws on first use. Result
     * rules are the same as in showGoogleNativeAd.
     */
    public static void showFacebookBannerAd(
            Activity activity,
            LinearLayout parentLayout,
            int layoutId,
            ArrayList<Object> ads,
            ResultCallback callback) {

        // With a null parent, the layout root's own layout_ attributes are dropped at inflation,
        // and addView gives it the container's default parameters.
        LinearLayout nativeLayout = (LinearLayout) activity.getLayoutInflater().inflate(layoutId, null);

        if ((ads.size() - 1) != -1) {
            Object resource = ads.get(ads.size() - 1);
            if (resource instanceof NativeBannerAd) {
                NativeBannerAd nativeBannerAd = (NativeBannerAd) resource;

                ImageView adIcon = nativeLayout.findViewById(R.id.native_ad_icon);
                TextView adTitle = nativeLayout.findViewById(R.id.native_ad_title);
                TextView adSponsoredLabel = nativeLayout.findViewById(R.id.native_ad_sponsored_label);
                TextView adSocialContext = nativeLayout.findViewById(R.id.native_ad_social_context);
                TextView adBody = nativeLayout.findViewById(R.id.native_ad_body);
                TextView adCallToAction = nativeLayout.findViewById(R.id.native_ad_call_to_action);

                // Only the text views are filled here. The icon ImageView gets no image in this
                // method and is instead passed to registerViewForInteraction below.
                adTitle.setText(nativeBannerAd.getAdvertiserName());
                adSocialContext.setText(nativeBannerAd.getAdSocialContext());
                adBody.setText(nativeBannerAd.getAdBodyText());
                adSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                adCallToAction.setText(nativeBannerAd.getAdCallToAction());

                // Each show adds a new AdOptionsView, but nativeLayout is freshly inflated on
                // every call, so this container never holds more than one.
                LinearLayout adChoicesContainer = nativeLayout.findViewById(R.id.ad_choices_container);
                // This NativeAdLayout exists only to build the AdOptionsView and is never added to
                // the view tree.
                NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
                adChoicesContainer.addView(adOptionsView);

                // Only the call-to-action and the title take clicks; the icon is registered
                // separately as the icon view.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(adCallToAction);
                clickableViews.add(adTitle);
                nativeBannerAd.registerViewForInteraction(nativeLayout, adIcon, clickableViews);

                // Text, options and registration are all done before the old content is removed.
                parentLayout.removeAllViews();
                parentLayout.addView(nativeLayout);
                callback.onResult(true);
            } else {
                callback.onResult(false);
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Same rules as showGoogleNativeAd, for a Facebook NativeAd; the layout root must be a
     * LinearLayout.
     */
    public static void showFacebookNativeAd(
            Activity activity,
            LinearLayout parentLayout,
            int layoutId,
            ArrayList<Object> ads,
            ResultCallback callback) {

        LinearLayout nativeLayout = (LinearLayout) activity.getLayoutInflater().inflate(layoutId, null);

        if ((ads.size() - 1) != -1) {
            Object resource = ads.get(ads.size() - 1);
            // NativeAd and NativeBannerAd are separate Facebook types, so a banner left in this
            // list fails this check and reports false.
            if (resource instanceof NativeAd) {
                NativeAdBinder.bindFacebookNativeAd(activity, (NativeAd) resource, nativeLayout);
                parentLayout.removeAllViews();
                parentLayout.addView(nativeLayout);
                callback.onResult(true);
            } else {
                callback.onResult(false);
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Starts an asynchronous Google native ad load. Results reach callback later, through
     * NativeAdLoadListener or the failure listener below.
     */
    public static void loadGoogleNativeAd(
            Activity activity,
            String adUnitId,
            ArrayList<Object> ads,
            ResultCallback callback) {

        // Every call builds a new AdLoader and AdRequest, and nothing is reused between loads.
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        // Success handling, including what ends up in ads, is left to NativeAdLoadListener, which
        // gets both the list and the callback.
        builder.forNativeAd(new NativeAdLoadListener(callback, ads))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d("CustomAds", "GOOGLE_NATIVE_PRE_LOADING_AD - Failed to load " + loadAdError);
                        // A failed load leaves ads unchanged, so an ad that may already have been
                        // shown is still the last element.
                        callback.onResult(false);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads one NativeBannerAd asynchronously; on success the list is emptied and then holds only
     * the new ad.
     */
    public static void loadFacebookBannerAd(
            Context context,
            String placementId,
            ArrayList<Object> ads,
            ResultCallback callback) {

        // A new NativeBannerAd is created per call; the final local lets onAdLoaded compare
        // identity against it.
        final NativeBannerAd bannerAd = new NativeBannerAd(context, placementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_BANNER_PRE_LOADING_AD - Failed to load " + adError);
                // On error the list is not touched.
                callback.onResult(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_BANNER_PRE_LOADING_AD - Loaded ");
                // Ignores load events for any ad other than the one created here.
                if (bannerAd == ad) {
                    // The callback runs before the list is replaced, so it still sees the previous
                    // contents.
                    callback.onResult(true);
                    // clear() followed by add() means any old contents are dropped. For example,
                    // [a, b] becomes [bannerAd].
                    ads.clear();
                    ads.add(bannerAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // loadAd returns at once, and the listener methods fire later.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Same as loadFacebookBannerAd but for a NativeAd, and without the identity check on the
     * loaded ad.
     */
    public static void loadFacebookNativeAd(
            Context context,
            String placementId,
            ArrayList<Object> ads,
            ResultCallback callback) {

        // A new NativeAd is created per call and captured by the listener below.
        final NativeAd nativeAd = new NativeAd(context, placementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_PRE_LOADING_AD - Failed to load " + adError);
                callback.onResult(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_PRE_LOADING_AD - Loaded ");
                // As in the banner loader, the callback runs before the list is replaced.
                callback.onResult(true);
                // Unlike the banner loader, every onAdLoaded event replaces the list with this
                // nativeAd, whichever ad the event names.
                ads.clear();
                ads.add(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }
}
