/*
 * Shows app open ads whenever the app returns to the foreground. The constructor subscribes to
 * per-activity callbacks, which keep track of the current activity. It also subscribes to process
 * lifecycle events, whose ON_START triggers onStart. There, an ad already held in appOpenAd is
 * shown over the current activity unless that activity is SplashActivity or isShowingAd is set.
 * Otherwise a new load is requested. loadAd stores a finished ad in appOpenAd, and holding one
 * blocks further requests. isShowingAd is only read in this class.
 */
package com.belvodor.downloader.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belvodor.downloader.MyMainApplication;
import com.belvodor.downloader.ui.activities.SplashActivity;

import app.ads.loader.AdsConfigLoader;
import app.ads.loader.AppOpenAdCallback;

import java.util.Date;

/**
 * Loads app open ads and shows them when the app comes to the foreground, except over the
 * splash screen.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks,
  LifecycleObserver {

  /**
   * Non-null means an ad is ready: loadAd then skips requesting, and onStart may show it.
   */
  public AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Static, so every instance sees the same flag.
   */
  public static boolean isShowingAd = false;

  public final MyMainApplication application;
  /**
   * Set on start and resume and cleared on destroy; it may be null.
   */
  public Activity currentActivity;

  public AppOpenManager(MyMainApplication myApplication) {

    this.application = myApplication;
    // Activity callbacks feed currentActivity, and the process observer below delivers ON_START
    // when the app enters the foreground.
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Request an ad
   */
  public void loadAd() {

    // Avoids a second request while a loaded ad is still waiting to be shown.
    if (appOpenAd != null) {
      return;
    }

    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

      /**
       * Called when an app open ad has loaded.
       *
       * @param ad the loaded app open ad.
       */
      @Override
      public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);

        Log.e("AppOpenManager", "onAppOpenAdLoaded: +++");

        // onStart checks this field to decide whether to show the ad.
        appOpenAd = ad;

        new Date().getTime();
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: ++");
      }
    };

    AdRequest request = new AdRequest.Builder().build();

    // The ad unit ID comes from a static field on AdsConfigLoader, and the result arrives
    // asynchronously in loadCallback.
    AppOpenAd.load(application, AdsConfigLoader.googleAppOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    // No ad is shown over the splash screen, and no load is started there either.
    if (currentActivity instanceof SplashActivity) {
      return;
    }

    if (!isShowingAd && appOpenAd != null) {
      Log.d("AppOpenManager", "Will show ad.");

      // The full-screen callback receives this manager.
      AppOpenAdCallback openAdCallback = new AppOpenAdCallback(this);

      if (!(currentActivity instanceof SplashActivity)) {
        appOpenAd.setFullScreenContentCallback(openAdCallback);
        appOpenAd.show(currentActivity);
      }
    } else {
      Log.d("AppOpenManager", "Can not show ad.");
      // Reached when an ad is showing or none is loaded. For example, the first foreground with no
      // ad starts a load, and a later foreground shows it.
      loadAd();
    }

    Log.d("AppOpenManager", "onStart");
  }
}
