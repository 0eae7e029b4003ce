/*
 * Shows the non-cancelable update dialog with the checker's description and url, unless the
 * activity is finishing. The update button gets the press animation and an UpdateClickListener.
 * setSplashReady(true) runs before the dialog is shown, marking setup done and hiding the splash
 * start button.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;

import com.belvodor.downloader.R;

public final class UpdateDialogRunnable implements Runnable {
    public final AppUpdateChecker updateChecker;
    public final Activity activity;

    @Override
    public final void run() {
        String description = updateChecker.description;
        String url = updateChecker.url;

        // When the activity is finishing, nothing runs, including the setSplashReady(true) call
        // below.
        if (!activity.isFinishing()) {
            Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.layout_updateapp_dialog);
            // Back presses and outside taps leave it open; UpdateClickListener dismisses it.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.txtDescription)).setText(description);

            dialog.findViewById(R.id.btnupdate).setOnTouchListener(new PressAnimationTouchListener(activity));
            Log.i("UpdateApp", "dialog: Show ");
            // activity must be a SplashActivity here, because setSplashReady casts it.
            AppUpdateChecker.setSplashReady(activity, true);
            dialog.findViewById(R.id.btnupdate).setOnClickListener(new UpdateClickListener(updateChecker, dialog, activity, url));
            dialog.show();
        }
    }

    public UpdateDialogRunnable(AppUpdateChecker updateChecker, Activity activity) {
        this.updateChecker = updateChecker;
        this.activity = activity;
    }
}
