/*
 * Follows a Google ad shown under the SMALL "Any" strategy. bool comes from showGoogleNativeAd,
 * which is true only if the last list element was a Google ad and was added to the container.
 */
package app.ads;

import android.app.Activity;

import java.util.ArrayList;

/**
 * After a successful show, loads the next Google native ad into ads, and DismissResultCallback
 * receives that load's result. A failed show loads nothing.
 */
public final class SmallAnyGooglePreloadCallback implements NativeAdLoader.ResultCallback {

  public final Activity activity;
  public final String adUnitId;
  /**
   * The list the show read from, held by reference, so the loaded ad is what the next show finds.
   */
  public final ArrayList ads;

  @Override
  public final void onResult(boolean bool) {
    Activity activity = this.activity;
    String adUnitId = this.adUnitId;
    ArrayList ads = this.ads;
    if (bool) {
      NativeAdLoader.loadGoogleNativeAd(activity, adUnitId, ads, DismissResultCallback.INSTANCE);
    }
  }

  public SmallAnyGooglePreloadCallback(Activity activity, String str, ArrayList arrayList) {
    this.activity = activity;
    this.adUnitId = str;
    this.ads = arrayList;
  }
}
