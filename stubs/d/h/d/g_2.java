package d.h.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Firebase (not served here): FirebaseApp, the default app with its components. */
public class g_2 {
    private static g_2 instance;

    /** The app's components. */
    public final Components d_4 = new Components();

    /** getInstance */
    public static synchronized g_2 b() {
        if (instance == null) instance = new g_2();
        return instance;
    }

    /** checkNotDeleted: this app is never deleted. */
    public void a() { }

    public static final class Components {
        private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

        /** get: one instance of each component class, made on first use. */
        public <T> T a(Class<T> type) {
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
