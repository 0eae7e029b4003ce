package app.ads;

public final class NoOpBoolCallbackThree implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackThree INSTANCE = new NoOpBoolCallbackThree();
    @Override
    public final void onResult(boolean success) {
    }
}
