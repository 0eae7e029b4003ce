package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config (not served here): FirebaseRemoteConfigSettings. */
public class FirebaseRemoteConfigSettings {
    /** Minimum fetch interval in seconds. */
    public final long minimumFetchIntervalInSeconds;

    /**
     * The second argument is ignored; Firebase builds these through Builder.build().
     */
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** Minimum fetch interval in seconds (12 hours unless set). */
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
