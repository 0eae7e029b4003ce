package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads (not served here): extras for one ad network. */
public interface NetworkExtras {
}
