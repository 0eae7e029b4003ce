/*
 * A shared singleton result callback whose onResult ignores the flag entirely.
 */
package app.ads;

public final class DiscardingAdCallback implements NativeAdLoader.ResultCallback {

  public static final DiscardingAdCallback INSTANCE = new DiscardingAdCallback();

  @Override
  public final void onResult(boolean bool) {
  }
}
