package com.google.android.play.core.appupdate;

import android.app.Activity;

/**
 * Stand-in for Play Core app update (not served here): AppUpdateManager. The store it talks to has
 * no newer version of this app, so it answers UPDATE_NOT_AVAILABLE and never installs.
 */
public class AppUpdateManager {
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int INSTALL_STATUS_UNKNOWN = 0;

    /** completeUpdate: nothing was downloaded, so the task fails. */
    public com.google.android.play.core.tasks.Task<Void> completeUpdate() {
        com.google.android.play.core.tasks.Task<Void> task = new com.google.android.play.core.tasks.Task<>();
        task.setException(new IllegalStateException("No downloaded update to install"));
        return task;
    }

    /** getAppUpdateInfo: a new request each call; its listeners run on the main looper. */
    public com.google.android.play.core.tasks.Task<AppUpdateInfo> getAppUpdateInfo() {
        com.google.android.play.core.tasks.Task<AppUpdateInfo> task = new com.google.android.play.core.tasks.Task<>();
        task.setResult(new AppUpdateInfo(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN));
        return task;
    }

    /** startUpdateFlowForResult: starts nothing unless an update is available, which it never is here. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }
}
