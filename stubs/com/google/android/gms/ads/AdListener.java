package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): the banner and native load listener. */
public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(LoadAdError error) { }
}
