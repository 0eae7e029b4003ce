package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Stand-in for Google Mobile Ads (not served here): the load error; every load here ends in "no fill", posted to the main looper. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Delivers a no-fill error to callback on the main looper (used by every load of this stand-in). */
    public static void postNoFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
