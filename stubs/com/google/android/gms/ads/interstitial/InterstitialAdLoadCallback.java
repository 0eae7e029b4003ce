package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads (not served here): the load callback of an interstitial. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) { }

    public void onAdFailedToLoad(LoadAdError error) { }
}
