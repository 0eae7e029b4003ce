/*
 * Starts the Play update flow for the given info and update type on the checker's activity. 102 is
 * the request code that activity receives back as a result. A SendIntentException is only printed,
 * and the splash state is left as it is.
 */
package app.rating;

import android.content.IntentSender;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class StartUpdateFlowRunnable implements Runnable {
    public final AppUpdateChecker updateChecker;
    public final AppUpdateInfo appUpdateInfo;
    public final int updateType;

    @Override
    public final void run() {
        try {
            updateChecker.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, updateChecker.activity, 102);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public StartUpdateFlowRunnable(AppUpdateChecker updateChecker, AppUpdateInfo appUpdateInfo, int updateType) {
        this.updateChecker = updateChecker;
        this.appUpdateInfo = appUpdateInfo;
        this.updateType = updateType;
    }
}
