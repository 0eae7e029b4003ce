/*
 * A single shared instance; onResult drops the result flag without acting on it.
 */
package app.ads;

public final class IgnoringAdCallback implements NativeAdLoader.ResultCallback {

  public static final IgnoringAdCallback INSTANCE = new IgnoringAdCallback();

  @Override
  public final void onResult(boolean bool) {
  }
}
