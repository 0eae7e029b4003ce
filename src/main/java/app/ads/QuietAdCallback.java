/*
 * A shared singleton result callback; onResult takes the flag and does nothing.
 */
package app.ads;

public final class QuietAdCallback implements NativeAdLoader.ResultCallback {

  public static final QuietAdCallback INSTANCE = new QuietAdCallback();

  @Override
  public final void onResult(boolean bool) {
  }
}
