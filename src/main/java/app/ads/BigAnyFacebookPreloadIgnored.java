/*
 * Discards the outcome of the load started by BigAnyFacebookPreloadCallback; the shared INSTANCE
 * holds no state.
 */
package app.ads;

public final class BigAnyFacebookPreloadIgnored implements NativeAdLoader.ResultCallback {
    public static final BigAnyFacebookPreloadIgnored INSTANCE = new BigAnyFacebookPreloadIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
