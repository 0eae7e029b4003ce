package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network (not served here): a native ad that never fills; a load ends in the listener's onError on the main looper, and its assets stay null. */
public abstract class NativeAdBase implements Ad {
    NativeAdBase(Context context, String placementId) { }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AdError.postNoFill(config.listener, this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void unregisterView() { }

    public String getAdvertiserName() { return null; }

    public String getAdSocialContext() { return null; }

    public String getAdBodyText() { return null; }

    public String getAdCallToAction() { return null; }

    public String getSponsoredTranslation() { return null; }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
