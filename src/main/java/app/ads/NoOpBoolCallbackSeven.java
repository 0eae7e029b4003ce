package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class NoOpBoolCallbackSeven implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackSeven INSTANCE = new NoOpBoolCallbackSeven();
    @Override
    public final void onResult(boolean success) {
    }
}
