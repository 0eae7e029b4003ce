package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class NoOpBoolCallbackOne implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackOne INSTANCE = new NoOpBoolCallbackOne();
    @Override
    public final void onResult(boolean success) {
    }
}
