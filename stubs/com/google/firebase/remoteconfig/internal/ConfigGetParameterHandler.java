package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Firebase Remote Config (not served here): ConfigGetParameterHandler, holding the activated and default values. */
public class ConfigGetParameterHandler {
    /** Listeners told of activated values that are read. */
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();
    /** Executor for the listeners. */
    public final Executor executor;
    /** Activated values (empty until a fetch succeeds). */
    public final AtomicReference<ConfigContainer> activatedConfigsCache = new AtomicReference<>();
    /** Default values (none are set here). */
    public final AtomicReference<ConfigContainer> defaultConfigsCache = new AtomicReference<>();

    public ConfigGetParameterHandler(Executor executor) {
        this.executor = executor;
    }

    /** The values a cache holds, or null. */
    public static ConfigContainer getConfigsFromCache(AtomicReference<ConfigContainer> cache) {
        return cache.get();
    }
}
