package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (not served here): FirebaseRemoteConfig. The server is the
 * JSON file named by the system property belvodor.remoteConfig: an object of parameter name to
 * string value.
 */
public class FirebaseRemoteConfig {
    public static final String CONFIG_FILE_PROPERTY = "belvodor.remoteConfig";

    /** The config's executor. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    /** The get-parameter handler. */
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(executor);

    public volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder(), null);

    /**
     * Reads the file on the executor and activates its values. The task gives
     * true when the activated values changed; it fails when the file is not set, unreadable or
     * not a JSON object.
     */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        executor.execute(() -> {
            ConfigContainer fetched;
            try {
                // The file is read on every call and settings.minimumFetchIntervalInSeconds is
                // never consulted, while Firebase answers from its cache until that interval has
                // passed.
                String path = System.getProperty(CONFIG_FILE_PROPERTY);
                if (path == null) throw new IOException("System property " + CONFIG_FILE_PROPERTY + " is not set");
                fetched = new ConfigContainer(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            ConfigContainer previous = getHandler.activatedConfigsCache.getAndSet(fetched);
            task.setResult(previous == null || !previous.configsJson.toString().equals(fetched.configsJson.toString()));
        });
        return task;
    }
}
