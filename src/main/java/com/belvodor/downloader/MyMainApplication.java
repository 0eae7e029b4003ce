/*
 * Sets up process-wide services once per process start. It initializes the Mobile Ads SDK and, on
 * Android O and later, registers three notification channels. It then opens the app's private
 * shared preferences into a static holder if none is set, and finally constructs an AppOpenManager
 * with this application.
 */
package com.belvodor.downloader;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.belvodor.downloader.adutils.AppOpenManager;

import app.ads2.AdsInitCallback;
import app.ui.listeners.NotificationHelper;
import app.rating.PrefsHelper;

import java.util.ArrayList;
import java.util.Objects;

public class MyMainApplication extends Application {
    /**
     * Static lists shared for the whole process, typed as Object so they can hold ad objects of
     * any class. Nothing here fills or clears them.
     */
    public static ArrayList<Object> googleNativeAds = new ArrayList<>();
    public static ArrayList<Object> facebookNativeAds = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdsInitCallback.instance);
        NotificationHelper notificationHelper = NotificationHelper.getInstance(this);
        // Fails fast with a NullPointerException if no helper was returned, before its context and
        // notificationManager fields are used below.
        Objects.requireNonNull(notificationHelper);
        // Notification channels exist only on Android O and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultChannel = new NotificationChannel("com.belvodor.downloader.DEFAULT_NOTIFY_CHAN_ID",
                    notificationHelper.context.getString(R.string.def), NotificationManager.IMPORTANCE_DEFAULT);
            defaultChannel.setLightColor(ContextCompat.getColor(notificationHelper.context, R.color.purple_500));
            // Low importance makes the system show this channel's notifications without sound, and
            // badges are turned off for it.
            NotificationChannel foregroundChannel = new NotificationChannel("com.belvodor.downloader.FOREGROUND_NOTIFY_CHAN",
                    notificationHelper.context.getString(R.string.foreground_notification), NotificationManager.IMPORTANCE_LOW);
            foregroundChannel.setShowBadge(false);
            NotificationChannel finishChannel = new NotificationChannel("com.belvodor.downloader.FINISH_NOTIFY_CHAN_ID",
                    notificationHelper.context.getString(R.string.finished), NotificationManager.IMPORTANCE_DEFAULT);
            finishChannel.enableLights(true);
            finishChannel.enableVibration(true);
            finishChannel.setLightColor(ContextCompat.getColor(notificationHelper.context, R.color.purple_500));
            ArrayList<NotificationChannel> channels = new ArrayList<>();
            channels.add(defaultChannel);
            channels.add(foregroundChannel);
            channels.add(finishChannel);
            // Creating a channel whose id already exists does not change its importance. On later
            // starts these settings therefore only take effect for new installs or new channel
            // ids.
            notificationHelper.notificationManager.createNotificationChannels(channels);
        }
        // Assigned only when empty, so a value set earlier in the process is kept.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = this.getSharedPreferences("AppPrefUtilData", MODE_PRIVATE);
        }

        new AppOpenManager(this);
    }

}
