/*
 * Receives the outcome of the SMALL "Any" banner load and drops it, so a failed load is neither
 * retried nor reported.
 */
package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class SmallAnyFacebookPreloadIgnored implements NativeAdLoader.ResultCallback {
    public static final SmallAnyFacebookPreloadIgnored INSTANCE = new SmallAnyFacebookPreloadIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
