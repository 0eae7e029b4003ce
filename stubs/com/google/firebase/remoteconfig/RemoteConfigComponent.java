package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config (not served here): RemoteConfigComponent. */
public class RemoteConfigComponent {
    private FirebaseRemoteConfig defaultConfig;

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) defaultConfig = new FirebaseRemoteConfig();
        return defaultConfig;
    }
}
