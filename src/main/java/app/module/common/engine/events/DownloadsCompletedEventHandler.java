package app.module.common.engine.events;

import java.util.ArrayList;

/** Completes the emitter once no tracked download is left. */
public final class DownloadsCompletedEventHandler implements Runnable {
    private final e.c.c_2 emitter;
    private final ArrayList<String> runningDownloads;

    public DownloadsCompletedEventHandler(e.c.c_2 emitter, ArrayList<String> runningDownloads) {
        this.emitter = emitter;
        this.runningDownloads = runningDownloads;
    }

    @Override
    public void run() {
        if (runningDownloads.isEmpty() && !emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
