package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): the callback of a full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() { }

    public void onAdFailedToShowFullScreenContent(AdError error) { }

    public void onAdShowedFullScreenContent() { }

    public void onAdImpression() { }
}
