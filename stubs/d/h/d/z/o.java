package d.h.d.z;

/** Stand-in for Firebase Remote Config (not served here): FirebaseRemoteConfigSettings. */
public class o {
    /** Minimum fetch interval in seconds. */
    public final long b;

    public o(b_2 builder, Object unused) {
        this.b = builder.b;
    }

    /** Settings builder. */
    public static class b_2 {
        /** Minimum fetch interval in seconds (12 hours unless set). */
        public long b = 43200L;
    }
}
