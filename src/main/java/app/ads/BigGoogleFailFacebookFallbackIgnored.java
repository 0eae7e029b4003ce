/*
 * Empty callback for a result nothing acts on: onResult returns at once for true and false alike.
 */
package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class BigGoogleFailFacebookFallbackIgnored implements NativeAdLoader.ResultCallback {
    public static final BigGoogleFailFacebookFallbackIgnored INSTANCE = new BigGoogleFailFacebookFallbackIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
