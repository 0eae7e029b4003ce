/*
 * Empty ResultCallback: onResult ignores both true and false, and the one shared INSTANCE holds no
 * state.
 */
package app.ads;

public final class BigFacebookFailGooglePreloadIgnored implements NativeAdLoader.ResultCallback {
    public static final BigFacebookFailGooglePreloadIgnored INSTANCE = new BigFacebookFailGooglePreloadIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
