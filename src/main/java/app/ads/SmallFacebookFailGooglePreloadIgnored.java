/*
 * Receives the banner load result from SmallFacebookFailGoogleCallback and does nothing with it,
 * so a failed load triggers no fallback.
 */
package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class SmallFacebookFailGooglePreloadIgnored implements NativeAdLoader.ResultCallback {
    public static final SmallFacebookFailGooglePreloadIgnored INSTANCE = new SmallFacebookFailGooglePreloadIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
