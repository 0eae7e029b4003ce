package d.h.d.z.q;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Firebase Remote Config (not served here): ConfigGetParameterHandler, holding the activated and default values. */
public class m {
    /** Listeners told of activated values that are read. */
    public final Set<d.h.a.b.c.l.b_2<String, k>> a = new HashSet<>();
    /** Executor for the listeners. */
    public final Executor b;
    /** Activated values (empty until a fetch succeeds). */
    public final AtomicReference<k> c = new AtomicReference<>();
    /** Default values (none are set here). */
    public final AtomicReference<k> d_4 = new AtomicReference<>();

    public m(Executor executor) {
        this.b = executor;
    }

    /** The values a cache holds, or null. */
    public static k a(AtomicReference<k> cache) {
        return cache.get();
    }
}
