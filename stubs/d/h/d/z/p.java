package d.h.d.z;

/** Stand-in for Firebase Remote Config (not served here): RemoteConfigComponent. */
public class p {
    private j defaultConfig;

    /** getDefault */
    public synchronized j c() {
        if (defaultConfig == null) defaultConfig = new j();
        return defaultConfig;
    }
}
