package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served here): the status handed to the initialization listener. */
public interface InitializationStatus {
}
