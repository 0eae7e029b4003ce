package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core app update (not served here): AppUpdateManager. The store it talks to has
 * no newer version of this app, so it answers UPDATE_NOT_AVAILABLE and never installs.
 */
public class AppUpdateManager {
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int INSTALL_STATUS_UNKNOWN = 0;

    /** completeUpdate: nothing was downloaded, so the task fails. */
    public Task<Void> completeUpdate() {
        Task<Void> task = new Task<>();
        task.setException(new IllegalStateException("No downloaded update to install"));
        return task;
    }

    /** getAppUpdateInfo: a new request each call; its listeners run on the main looper. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        // A fixed answer whatever is installed, where Play Core's manager asks the Play Store.
        task.setResult(new AppUpdateInfo(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN));
        return task;
    }

    /** startUpdateFlowForResult: starts nothing unless an update is available, which it never is here. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
