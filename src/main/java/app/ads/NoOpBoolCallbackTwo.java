package app.ads;

public final class NoOpBoolCallbackTwo implements AdLoader2.ResultCallback {
    public static final NoOpBoolCallbackTwo INSTANCE = new NoOpBoolCallbackTwo();
    @Override
    public final void onResult(boolean success) {
    }
}
