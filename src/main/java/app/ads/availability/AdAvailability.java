/*
 * Always answers yes: canShowAds ignores its context and returns true.
 */
package app.ads.availability;

import android.content.Context;

/**
 * Whether list ads may be shown; ads are on.
 */
public final class AdAvailability {

    public static boolean canShowAds(Context context) {
        return true;
    }
}
