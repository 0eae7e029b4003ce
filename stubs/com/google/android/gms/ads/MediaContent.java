package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): the media of a native ad. */
public interface MediaContent {
    VideoController getVideoController();
}
