package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config (not served here): ConfigContainer, a set of parameter values. */
public class ConfigContainer {
    /** Parameter name to string value. */
    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configs) {
        this.configsJson = configs;
    }
}
