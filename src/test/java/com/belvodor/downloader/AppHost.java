/*
 * Shared helpers for the Robolectric tests and the start command. startServer brings up one
 * LocalServer per JVM and repoints PrefsHelper.prefs at the current test's application. keep and
 * closeScreens track opened activity controllers so that a test's @After can close them. settle
 * and settleUntil advance the main looper in 100 ms steps and sleep briefly in real time between
 * steps, so background threads get a chance to post their results. screenText and savePicture read
 * a window's visible text or render the window to a PNG. Tests call startServer in @Before and
 * closeScreens in @After.
 */
package com.belvodor.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.rating.PrefsHelper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.LocalServer;

/** What the start command and the tests share: the local server, the main looper, the screen. */
public final class AppHost {

    /**
     * Created by the first startServer call and kept for the rest of the JVM; nothing here stops
     * it.
     */
    private static LocalServer server;
    /**
     * Filled by keep and emptied by closeScreens. It is an unsynchronized list, used from the test
     * thread.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppHost() {
    }

    /**
     * Starts the local server once and points the app's settings at it. Robolectric keeps static
     * fields between tests, so the prefs store is pointed at this test's app, as a new process would.
     */
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = LocalServer.startAndConfigure();
        }
        // Runs on every call, not only the first, because each test gets a new application object
        // while this static field survives.
        PrefsHelper.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefUtilData", Context.MODE_PRIVATE);
    }

    /** Keeps a screen that the test opened, for closeScreens. */
    public static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** Closes the kept screens at a test's end, so that their streams stop posting into later tests. */
    public static void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }

    /** Runs the main looper for the given app time, giving worker threads real time to post. */
    public static void settle(long millis) {
        // One step for each started 100 ms. For example, settle(250) runs steps at t = 0, 100 and
        // 200, so the looper idles for 300 ms of app time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The 15 ms real sleep lets worker threads, which run on wall-clock time, post to
                // the looper before the next idle. settle(5000) therefore spends at least 750 ms
                // of wall time.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops early, so the looper may have advanced
                // less than was asked.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Settles in 100 ms steps (at most 500) until the condition holds, and says whether it does. */
    public static boolean settleUntil(BooleanSupplier done) {
        // Checks the condition before each step, so a condition that is already true costs no
        // settling. The cap of 500 steps bounds the wait to 50 s of app time, which is about 7.5 s
        // of sleeps. The final call checks again, so a condition that turns true on the last step
        // is still reported.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) settle(100);
        return done.getAsBoolean();
    }

    /** The text of each visible TextView (Buttons included), with its id. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line. Each line has the form "id: text".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(idName(view)).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        try {
            // Views with no id print "-". An id that has no resource entry falls back to its
            // number.
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Lays the window out at a phone's size and saves a picture of it as a PNG file. */
    public static void savePicture(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out at exactly 720 by 1280 pixels, so every picture has the same size
        // whatever layout the window had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect. The try-with-resources closes
            // the file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
