/*
 * A single shared callback instance whose onResult ignores the flag and returns.
 */
package app.ads;

public final class SilentAdCallback implements NativeAdLoader.ResultCallback {

  public static final SilentAdCallback INSTANCE = new SilentAdCallback();

  @Override
  public final void onResult(boolean bool) {
  }
}
