package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** Stand-in for Facebook Audience Network (not served here): a native banner ad (never filled, so nothing is registered). */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Does nothing here, unlike the real SDK, which registers these views for clicks.
     */
    public void registerViewForInteraction(View view, ImageView iconView, List<View> clickableViews) { }
}
