package app.ads;

/**
 * Shared callback with no action, used to end a chain.
 */
public final class EmptyAdCallback implements AdLoader2.ResultCallback {

  public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

  @Override
  public final void onResult(boolean bool) {
  }
}
