/*
 * Click handler for the update dialog's button. If the checker's url contains this app's package
 * name, it builds or reuses a shared update component under a class lock. It then puts an
 * AppUpdateManager from that component into the checker and registers the checker as listener on
 * the update-info task. Otherwise it opens url in an ACTION_VIEW intent.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import d.h.a.d.a.a.v;

public final class UpdateClickListener implements View.OnClickListener {
    public final AppUpdateChecker updateChecker;
    public final Dialog dialog;
    public final Activity activity;
    public final String url;

    @Override
    public final void onClick(View view) {
        Log.i("UpdateApp", "onClick: Button Update click");
        dialog.dismiss();

        // The test reads updateChecker.url, but the else branch opens this listener's own url.
        // UpdateDialogRunnable passes the same value to both.
        if (updateChecker.url.contains(activity.getPackageName())) {
            Context context = updateChecker.activity;
            v updateComponent;
            // Lazily create the shared update component on first use
            synchronized (d.h.a.c.a.class) {
                if (d.h.a.c.a.a_4 == null) {
                    Context applicationContext;
                    // Prefers the application context, which lives as long as the process, for the
                    // shared component. The activity is used only if getApplicationContext()
                    // returns null.
                    d.h.a.d.a.a.g_2 module = new d.h.a.d.a.a.g_2((applicationContext = context.getApplicationContext()) != null
                            ? applicationContext : context);
                    d.h.a.c.a.K(module, d.h.a.d.a.a.g_2.class);
                    d.h.a.c.a.a_4 = new v(module);
                }
                updateComponent = d.h.a.c.a.a_4;
            }
            (updateChecker.appUpdateManager = updateComponent.f.a()).getAppUpdateInfo();
            updateChecker.appUpdateManager.getAppUpdateInfo().d(updateChecker);
            updateChecker.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(updateChecker);
            updateChecker.appUpdateManager.getAppUpdateInfo().addOnFailureListener(updateChecker);
        } else {
            Uri uri = Uri.parse(url);
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uri = Uri.parse("http://" + url);
            }
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
        }
    }

    public UpdateClickListener(AppUpdateChecker updateChecker, Dialog dialog, Activity activity, String url) {
        this.updateChecker = updateChecker;
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
    }
}
