package com.google.firebase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Firebase (not served here): FirebaseApp, the default app with its components. */
public class FirebaseApp {
    private static FirebaseApp instance;

    /** The app's components. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static synchronized FirebaseApp getInstance() {
        // Made on the first call, where Firebase's getInstance throws unless the default app was
        // initialized.
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** This app is never deleted. */
    public void checkNotDeleted() { }

    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

        /** One instance of each component class, made on first use. */
        public <T> T get(Class<T> type) {
            return type.cast(components.computeIfAbsent(type, t -> {
                try {
                    return t.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create component " + t.getName(), e);
                }
            }));
        }
    }
}
