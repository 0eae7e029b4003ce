/*
 * Stores two sets of ad arguments and picks one set by the result flag. True passes activity,
 * adUnitId and ads to NativeAdLoader.loadGoogleNativeAd. False passes activity, layout,
 * layoutResId and fallbackAds to NativeAdLoader.showFacebookBannerAd.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class NativeFallbackCallback implements NativeAdLoader.ResultCallback {

  public final Activity activity;
  public final String adUnitId;
  public final ArrayList ads;
  public final LinearLayout layout;
  public final int layoutResId;
  /**
   * Read only on the false branch, together with layout and layoutResId.
   */
  public final ArrayList fallbackAds;

  @Override
  public final void onResult(boolean bool) {
    Activity activity = this.activity;
    String adUnitId = this.adUnitId;
    ArrayList ads = this.ads;
    LinearLayout layout = this.layout;
    int layoutResId = this.layoutResId;
    ArrayList fallbackAds = this.fallbackAds;
    if (bool) {
      NativeAdLoader.loadGoogleNativeAd(activity, adUnitId, ads, SkipResultCallback.INSTANCE);
    } else {
      // The activity is the only field used on both branches; adUnitId and ads go unused here.
      NativeAdLoader.showFacebookBannerAd(activity, layout, layoutResId, fallbackAds, BigGoogleFailFacebookFallbackIgnored.INSTANCE);
    }
  }

  public NativeFallbackCallback(
      Activity activity,
      String str,
      ArrayList arrayList,
      LinearLayout linearLayout,
      int i,
      ArrayList arrayList2) {
    this.activity = activity;
    this.adUnitId = str;
    this.ads = arrayList;
    this.layout = linearLayout;
    this.layoutResId = i;
    this.fallbackAds = arrayList2;
  }
}
