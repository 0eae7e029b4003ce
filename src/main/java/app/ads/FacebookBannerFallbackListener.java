/*
 * A Facebook banner listener that falls back once to a Google banner. On error it calls
 * AdBannerLoader.loadGoogleBanner with its stored fields, and on load it hides the optional group
 * and shows the layout.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerFallbackListener implements AdListener {
    public final Activity activity;
    public final LinearLayout layout;
    /**
     * Despite its name, this holds the Google ad unit ID when AdBannerLoader builds the listener,
     * and it is passed as loadGoogleBanner's unitId.
     */
    public final String placementId;
    public final ViewGroup group;
    public final com.google.android.gms.ads.AdSize size;

    public FacebookBannerFallbackListener(Activity activity, LinearLayout layout, String placementId, ViewGroup group, com.google.android.gms.ads.AdSize size) {
        this.activity = activity;
        this.layout = layout;
        this.placementId = placementId;
        this.group = group;
        this.size = size;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_BANNER_AD - Failed to Load" + adError);
        // The Google banner clears the layout when it loads, which removes the failed Facebook
        // view.
        AdBannerLoader.loadGoogleBanner(activity, layout, placementId, group, size);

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
}
