/*
 * Swallows the result of the Google fallback show, so nothing follows that fallback.
 */
package app.ads;

public final class SmallFacebookFailGoogleFallbackIgnored implements NativeAdLoader.ResultCallback {
    public static final SmallFacebookFailGoogleFallbackIgnored INSTANCE = new SmallFacebookFailGoogleFallbackIgnored();
    @Override
    public final void onResult(boolean success) {
    }
}
