package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Facebook Audience Network (not served here): a load error; every load here ends in NO_FILL, posted to the main looper. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }

    /** Tells listener on the main looper that ad got no fill (used by every load of this stand-in). */
    static void postNoFill(AdListener listener, Ad ad) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, NO_FILL));
    }
}
