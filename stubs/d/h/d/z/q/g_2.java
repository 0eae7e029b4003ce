package d.h.d.z.q;

/** Stand-in for Firebase Remote Config (not served here): tells one listener that a parameter was read. */
public final class g_2 implements Runnable {
    private final d.h.a.b.c.l.b_2<String, k> listener;
    private final String key;
    private final k configs;

    public g_2(d.h.a.b.c.l.b_2<String, k> listener, String key, k configs) {
        this.listener = listener;
        this.key = key;
        this.configs = configs;
    }

    @Override
    public void run() {
        listener.a(key, configs);
    }
}
