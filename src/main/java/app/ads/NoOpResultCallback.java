/*
 * A singleton ResultCallback that does nothing with the reported success flag.
 */
package app.ads;

public final class NoOpResultCallback implements NativeAdLoader.ResultCallback {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    // Leave empty
    @Override
    public final void onResult(boolean success) {
    }
}
