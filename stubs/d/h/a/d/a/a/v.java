package d.h.a.d.a.a;

/** Stand-in for Play Core app update (not served here): the app update component, giving one AppUpdateManager. */
public class v {
    /** The AppUpdateManager provider. */
    public final Provider f;

    public v(g_2 module) {
        this.f = new Provider();
    }

    public static final class Provider {
        private com.google.android.play.core.appupdate.AppUpdateManager manager;

        /** get */
        public synchronized com.google.android.play.core.appupdate.AppUpdateManager a() {
            if (manager == null) manager = new com.google.android.play.core.appupdate.AppUpdateManager();
            return manager;
        }
    }
}
