package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class NoOpBoolCallbackFive implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackFive INSTANCE = new NoOpBoolCallbackFive();
    @Override
    public final void onResult(boolean success) {
    }
}
