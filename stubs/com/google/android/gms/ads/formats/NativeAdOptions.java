package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads (not served here): native ad options, all defaults. */
public final class NativeAdOptions {
    private NativeAdOptions() { }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
