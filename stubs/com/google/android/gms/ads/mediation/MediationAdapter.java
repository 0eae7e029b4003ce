package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads (not served here): the mediation adapter type. */
public interface MediationAdapter {
}
