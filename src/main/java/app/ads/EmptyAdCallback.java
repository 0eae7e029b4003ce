/*
 * A shared singleton result callback whose onResult does nothing with the flag.
 */
package app.ads;

public final class EmptyAdCallback implements NativeAdLoader.ResultCallback {

  public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

  @Override
  public final void onResult(boolean bool) {
  }
}
