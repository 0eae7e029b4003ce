/*
 * Places a banner ad from either the Google or the Facebook ad SDK into a given LinearLayout,
 * picked by a type string. loadBanner picks one network, a random one, or one network with the
 * other as a single fallback. The two fallback listener classes call back into loadFacebookBanner
 * or loadGoogleBanner when the first try fails. The Facebook view is added to the layout before it
 * loads. The Google view is added only after it has loaded and the layout has been cleared, which
 * also removes a failed Facebook view.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

public class AdBannerLoader {
    public static void loadBanner(Activity activity, LinearLayout layout, ViewGroup group, String googleUnitId, String placementId, String type, AdSize gSize, com.facebook.ads.AdSize fSize) {
        // Switching on a String throws NullPointerException when type is null, and any value other
        // than the five cases loads nothing.
        switch (type) {
            case "Google":
                loadGoogleBanner(activity, layout, googleUnitId, null, gSize);
                break;
            case "Facebook":
                loadFacebookBanner(activity, layout, placementId, null, fSize);
                break;
            case "Any":
                // nextInt(99) gives 0 to 98, so random runs from 1 to 99. Its 49 even values pick
                // Google and its 50 odd values pick Facebook; for example, nextInt returns 4,
                // random is 5, and Facebook loads.
                int random = new Random().nextInt(100 - 1) + 1;
                if (random % 2 == 0)
                    loadGoogleBanner(activity, layout, googleUnitId, null, gSize);
                else {
                    loadFacebookBanner(activity, layout, placementId, null, fSize);
                }
                break;
            case "Google_Fail_Facebook":
                // The Google view is built inline rather than through loadGoogleBanner so that
                // GoogleBannerFallbackListener can hold it, adding it on success or loading the
                // Facebook banner on failure.
                com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(activity);
                googleAdView.setAdSize(gSize);
                googleAdView.setAdUnitId(googleUnitId);
                AdRequest googleRequest = new AdRequest.Builder().build();
                googleAdView.loadAd(googleRequest);
                GoogleBannerFallbackListener googleBannerListener =
                        new GoogleBannerFallbackListener(layout,
                                null,
                                googleAdView,
                                activity,
                                placementId,
                                fSize);
                googleAdView.setAdListener(googleBannerListener);

                break;
            case "Facebook_Fail_Google":
                // The Facebook view goes into the layout at once; if it fails, the fallback Google
                // banner clears the layout when it loads.
                AdView facebookBanner = new AdView(activity, placementId, fSize);
                layout.addView(facebookBanner);
                // The Google unit ID is passed in the listener's placementId slot, and the
                // listener hands that value to loadGoogleBanner as the unit ID.
                FacebookBannerFallbackListener facebookBannerListener =
                        new FacebookBannerFallbackListener(activity,
                                layout,
                                googleUnitId,
                                null,
                                gSize);
                facebookBanner.loadAd(facebookBanner.buildLoadAdConfig()
                        .withAdListener(facebookBannerListener)
                        .build());
                break;
        }
    }

    /**
     * When given, the group is hidden on success and slid away on failure; the layout is made
     * visible only on success and is left as it is on error.
     */
    public static void loadFacebookBanner(Activity activity, LinearLayout layout, String placementId, ViewGroup group, com.facebook.ads.AdSize size) {
        AdView facebookBanner = new AdView(activity, placementId, size);
        layout.addView(facebookBanner);

        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_BANNER_AD - Failed to Load" + adError);
                if (group != null) {
                    // Slides the group up by its own height while fading it out over 1000 ms. It
                    // is set GONE only when the animation ends, so it stays laid out while moving.
                    group.animate()
                            .translationY(-group.getHeight())
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    group.setVisibility(View.GONE);
                                }
                            });
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_BANNER_AD - Loaded");
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
                layout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig()
                .withAdListener(listener)
                .build());

    }

    public static void loadGoogleBanner(Activity activity, LinearLayout layout, String unitId, ViewGroup group, AdSize size) {
        com.google.android.gms.ads.AdView googleBanner = new com.google.android.gms.ads.AdView(activity);
        googleBanner.setAdSize(size);
        googleBanner.setAdUnitId(unitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        googleBanner.loadAd(adRequest);
        googleBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + adError);
                if (group != null) {
                    group.animate().translationY(-group.getHeight()).alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    group.setVisibility(View.GONE);
                                }
                            });

                }
            }

            @Override
            public void onAdLoaded() {
                Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded ");
                // Clearing first means each successful load leaves just this banner in the layout,
                // even when the fallback path added a failed Facebook view earlier.
                layout.removeAllViews();
                layout.setVisibility(View.VISIBLE);
                if (group != null) {
                    group.setVisibility(View.GONE);
                }

                layout.addView(googleBanner);

            }
        });
    }
}
