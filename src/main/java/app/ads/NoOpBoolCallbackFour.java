package app.ads;

public final class NoOpBoolCallbackFour implements NativeAdLoader.ResultCallback {
    public static final NoOpBoolCallbackFour INSTANCE = new NoOpBoolCallbackFour();
    @Override
    public final void onResult(boolean success) {
    }
}
