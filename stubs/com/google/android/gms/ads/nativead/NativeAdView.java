package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads (not served here): the root view of a native ad layout, holding its asset views. */
public class NativeAdView extends FrameLayout {
    private View headlineView, callToActionView, iconView, starRatingView, storeView, bodyView, imageView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headlineView = v; }
    public View getHeadlineView() { return headlineView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View v) { iconView = v; }
    public View getIconView() { return iconView; }
    public void setStarRatingView(View v) { starRatingView = v; }
    public View getStarRatingView() { return starRatingView; }
    public void setStoreView(View v) { storeView = v; }
    public View getStoreView() { return storeView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getBodyView() { return bodyView; }
    public void setImageView(View v) { imageView = v; }
    public void setMediaView(MediaView v) { }
    /**
     * Both this and setMediaView do nothing here; the real ones register the ad and its media for
     * clicks and impressions.
     */
    public void setNativeAd(NativeAd ad) { }
}
