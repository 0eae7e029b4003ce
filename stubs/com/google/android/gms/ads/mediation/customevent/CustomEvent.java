package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for Google Mobile Ads (not served here): the custom event type. */
public interface CustomEvent {
}
