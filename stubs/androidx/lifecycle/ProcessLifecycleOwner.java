// Stand-in for androidx.lifecycle:lifecycle-process (not served here): the lifecycle of the whole app, started while any activity is started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private LifecycleRegistry registry = new LifecycleRegistry(this);
    private Application application;
    private int started;
    private int resumed;

    public static LifecycleOwner get() {
        attach(ActivityThread.currentApplication());
        return INSTANCE;
    }

    /** Tracks every activity of the app (called by get() and by each FragmentActivity); a new Application starts afresh. */
    public static void attach(Application app) {
        if (app == null || INSTANCE.application == app) return;
        INSTANCE.application = app;
        INSTANCE.started = 0;
        INSTANCE.resumed = 0;
        INSTANCE.registry = new LifecycleRegistry(INSTANCE);
        INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (++INSTANCE.started == 1) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (++INSTANCE.resumed == 1) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pause and stop are sent as soon as a count reaches zero, unlike the library,
                // which delays them briefly so that a configuration change does not send them.
                if (--INSTANCE.resumed == 0) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--INSTANCE.started == 0) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
