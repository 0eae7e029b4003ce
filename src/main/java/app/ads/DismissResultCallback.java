/*
 * A shared singleton ResultCallback whose onResult ignores the success flag entirely.
 */
package app.ads;

public final class DismissResultCallback implements NativeAdLoader.ResultCallback {
    public static final DismissResultCallback INSTANCE = new DismissResultCallback();

    // Leave empty
    @Override
    public final void onResult(boolean success) {
    }
}
