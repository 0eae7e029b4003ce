package d.h.a.d.a.a;

import android.app.Activity;

/**
 * Stand-in for Play Core app update (not served here): AppUpdateManager. The store it talks to has
 * no newer version of this app, so it answers UPDATE_NOT_AVAILABLE and never installs.
 */
public class b_2 {
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int INSTALL_STATUS_UNKNOWN = 0;

    /** completeUpdate: nothing was downloaded, so the task fails. */
    public d.h.a.d.a.h.e<Void> a() {
        d.h.a.d.a.h.e<Void> task = new d.h.a.d.a.h.e<>();
        task.setException(new IllegalStateException("No downloaded update to install"));
        return task;
    }

    /** getAppUpdateInfo: a new request each call; its listeners run on the main looper. */
    public d.h.a.d.a.h.e<a> b() {
        d.h.a.d.a.h.e<a> task = new d.h.a.d.a.h.e<>();
        task.setResult(new a(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN));
        return task;
    }

    /** startUpdateFlowForResult: starts nothing unless an update is available, which it never is here. */
    public boolean c(a info, int updateType, Activity activity, int requestCode) {
        return false;
    }
}
