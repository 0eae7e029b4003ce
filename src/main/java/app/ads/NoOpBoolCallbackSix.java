package app.ads;

/**
 * Ignores the load result. Callers share the single INSTANCE.
 */
public final class NoOpBoolCallbackSix implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackSix INSTANCE = new NoOpBoolCallbackSix();
    @Override
    public final void onResult(boolean success) {
    }
}
