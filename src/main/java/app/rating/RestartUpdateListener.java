/*
 * Snackbar action that calls completeUpdate() on the checker's manager to install the update the
 * Play library has already downloaded.
 */
package app.rating;

import android.view.View;

public final class RestartUpdateListener implements View.OnClickListener {
    public final AppUpdateChecker updateChecker;

    @Override
    public final void onClick(View view) {
        this.updateChecker.appUpdateManager.completeUpdate();
    }

    public RestartUpdateListener(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }
}
