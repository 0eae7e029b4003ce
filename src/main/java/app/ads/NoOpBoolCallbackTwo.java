package app.ads;

public final class NoOpBoolCallbackTwo implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackTwo INSTANCE = new NoOpBoolCallbackTwo();
    @Override
    public final void onResult(boolean success) {
    }
}
