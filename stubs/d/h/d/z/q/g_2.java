package d.h.d.z.q;

/** Stand-in for Firebase Remote Config (not served here): tells one listener that a parameter was read. */
public final class g_2 implements Runnable {
    private final com.google.android.gms.common.util.BiConsumer<String, com.google.firebase.remoteconfig.internal.ConfigContainer> listener;
    private final String key;
    private final com.google.firebase.remoteconfig.internal.ConfigContainer configs;

    public g_2(com.google.android.gms.common.util.BiConsumer<String, com.google.firebase.remoteconfig.internal.ConfigContainer> listener, String key, com.google.firebase.remoteconfig.internal.ConfigContainer configs) {
        this.listener = listener;
        this.key = key;
        this.configs = configs;
    }

    @Override
    public void run() {
        listener.accept(key, configs);
    }
}
