/*
 * Final step of the SMALL "Google" chain: the load result, success or failure, stops here with no
 * retry.
 */
package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class SmallGooglePreloadIgnored implements NativeAdLoader.ResultCallback {
    public static final SmallGooglePreloadIgnored INSTANCE = new SmallGooglePreloadIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
