/*
 * A singleton ResultCallback whose onResult returns without using its argument.
 */
package app.ads;

public final class SkipResultCallback implements NativeAdLoader.ResultCallback {
    public static final SkipResultCallback INSTANCE = new SkipResultCallback();

    // Leave empty
    @Override
    public final void onResult(boolean success) {
    }
}
