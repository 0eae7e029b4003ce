package app.rating;

import android.content.IntentSender;

/**
 * Starts the update flow on its own thread, using the checker's current manager and activity.
 */
public final class StartUpdateFlowRunnable implements Runnable {
    public final AppUpdateChecker updateChecker;
    public final d.h.a.d.a.a.a appUpdateInfo;
    public final int requestCode;

    @Override
    public final void run() {
        AppUpdateChecker updateChecker = this.updateChecker;
        d.h.a.d.a.a.a appUpdateInfo = this.appUpdateInfo;
        int requestCode = this.requestCode;

        try {
            // Never taken; declares the checked exception for the catch below
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            // A SendIntentException is only logged, so a failed start leaves the splash state as
            // it was.
            updateChecker.appUpdateManager.c(appUpdateInfo, requestCode, updateChecker.activity, 102);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public StartUpdateFlowRunnable(AppUpdateChecker updateChecker, d.h.a.d.a.a.a appUpdateInfo, int requestCode) {
        this.updateChecker = updateChecker;
        this.appUpdateInfo = appUpdateInfo;
        this.requestCode = requestCode;
    }
}
