/*
 * A Google banner listener that holds an AdView not yet shown. On success it clears the layout and
 * adds that view. On failure it loads a Facebook banner through AdBannerLoader.loadFacebookBanner,
 * with no further fallback if that also fails.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class GoogleBannerFallbackListener extends AdListener {
    public final LinearLayout layout;
    public final ViewGroup group;
    /**
     * Not attached to any layout until onAdLoaded adds it.
     */
    public final AdView view;
    public final Activity activity;
    public final String placementId;
    public final com.facebook.ads.AdSize size;

    public GoogleBannerFallbackListener(LinearLayout layout, ViewGroup group, AdView view, Activity activity, String placementId, com.facebook.ads.AdSize size) {
        this.layout = layout;
        this.group = group;
        this.view = view;
        this.activity = activity;
        this.placementId = placementId;
        this.size = size;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + adError);
        AdBannerLoader.loadFacebookBanner(activity, layout, placementId, group, size);
    }

    @Override
    public void onAdLoaded() {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded");
        // Clearing before adding leaves exactly this banner in the layout; the group is left
        // untouched when null.
        layout.removeAllViews();
        if (group != null) {
            group.setVisibility(View.GONE);
        }
        layout.setVisibility(View.VISIBLE);
        layout.addView(view);
    }
}
