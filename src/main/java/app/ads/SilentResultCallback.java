/*
 * A stateless singleton ResultCallback; onResult accepts the success flag and discards it.
 */
package app.ads;

public final class SilentResultCallback implements NativeAdLoader.ResultCallback {
    public static final SilentResultCallback INSTANCE = new SilentResultCallback();

    // Leave empty
    @Override
    public final void onResult(boolean success) {
    }
}
