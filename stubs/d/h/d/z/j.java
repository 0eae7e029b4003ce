package d.h.d.z;

import d.h.d.z.q.k;
import d.h.d.z.q.m;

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
public class j {
    public static final String CONFIG_FILE_PROPERTY = "belvodor.remoteConfig";

    /** The config's executor. */
    public final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    /** The get-parameter handler. */
    public final m g = new m(b);

    volatile o settings = new o(new o.b_2(), null);

    /**
     * fetchAndActivate: reads the file on the executor and activates its values. The task gives
     * true when the activated values changed; it fails when the file is not set, unreadable or
     * not a JSON object.
     */
    public d.h.a.b.j.j<Boolean> a() {
        d.h.a.b.j.j<Boolean> task = new d.h.a.b.j.j<>();
        b.execute(() -> {
            k fetched;
            try {
                String path = System.getProperty(CONFIG_FILE_PROPERTY);
                if (path == null) throw new IOException("System property " + CONFIG_FILE_PROPERTY + " is not set");
                fetched = new k(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            k previous = g.c.getAndSet(fetched);
            task.setResult(previous == null || !previous.b.toString().equals(fetched.b.toString()));
        });
        return task;
    }
}
