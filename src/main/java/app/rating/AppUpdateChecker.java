/*
 * Reacts to a Play in-app update check by moving the splash screen on. UpdateDialogRunnable reads
 * description and url; UpdateClickListener then sets appUpdateManager and registers this object on
 * the update-info task. If an update is in progress or available, the update flow starts on a new
 * thread. If one is already downloaded, a restart bar appears. If there is no update, or an
 * exception is reported, setSplashReady(false) releases the splash.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.OnFailureListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.SplashActivity;

import app.ui.listeners2.SplashHideRunnable;

public class AppUpdateChecker implements d.h.a.d.a.h.c_2, OnSuccessListener<AppUpdateInfo>, com.google.android.gms.tasks.OnFailureListener, OnFailureListener {
    /**
     * Must be a SplashActivity, because setSplashReady casts it. It also hosts the Snackbar and
     * the update flow.
     */
    public Activity activity;
    /**
     * Not set here: UpdateClickListener assigns it before registering listeners.
     * RestartUpdateListener and StartUpdateFlowRunnable read it.
     */
    public AppUpdateManager appUpdateManager;
    public String description;
    public String url;

    /**
     * Any Context other than a SplashActivity throws ClassCastException. false posts
     * SplashHideRunnable on the main looper after 2500 ms; true only hides startButtonLayout.
     */
    public static void setSplashReady(Context activity, boolean state) {
        SplashActivity splashActivity = (SplashActivity) activity;

        splashActivity.isSetupDone = state;

        if (!state) {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashHideRunnable(splashActivity), 2500L);
        } else {
            splashActivity.startButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handled like the no-update branch: setSplashReady(false) schedules the splash hide.
     */
    @Override
    public void a(Exception error) {
        setSplashReady(this.activity, false);
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;

        // The order matters, because availability 3 is tested before install status 11. The values are named
        // only by their log tags. A result matching no branch leaves the splash as it is.
        if (updateInfo.updateAvailability() == 3) {
            Log.d("UPDATE_APP", "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS");
            // Runs off the calling thread with update type 1.
            new Thread(new StartUpdateFlowRunnable(this, updateInfo, 1)).start();
        } else if (updateInfo.installStatus() == 11) {
            Log.d("UPDATE_APP", "DOWNLOADED");
            // The bar stays until its action is used. The layout needs R.id.splashMain.
            Snackbar snackbar = Snackbar.make(this.activity.findViewById(R.id.splashMain), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartUpdateListener(this));

            int colorInt = this.activity.getResources().getColor(R.color.white);
            ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView().setTextColor(colorInt);
            snackbar.m();
        } else if (updateInfo.updateAvailability() == 2) {
            Log.d("UPDATE_APP", "UPDATE_AVAILABLE");
            new Thread(new StartUpdateFlowRunnable(this, updateInfo, 1)).start();
        } else if (updateInfo.updateAvailability() == 1) {
            Log.d("UPDATE_APP", "UPDATE_NOT_AVAILABLE");
            setSplashReady(this.activity, false);
        }
    }
}
