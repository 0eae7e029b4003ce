package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): the video of a native ad (no ad is ever made here). */
public abstract class VideoController {
    public abstract boolean hasVideoContent();
}
