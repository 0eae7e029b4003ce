package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not served here): the native ad listener. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
