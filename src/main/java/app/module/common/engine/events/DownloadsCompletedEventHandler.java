/*
 * Runnable that checks a shared list of running download ids and completes a Completable emitter
 * once that list is empty.
 */
package app.module.common.engine.events;

import io.reactivex.CompletableEmitter;

import java.util.ArrayList;

/** Completes the emitter once no tracked download is left. */
public final class DownloadsCompletedEventHandler implements Runnable {
    private final CompletableEmitter emitter;
    private final ArrayList<String> runningDownloads;

    public DownloadsCompletedEventHandler(CompletableEmitter emitter, ArrayList<String> runningDownloads) {
        this.emitter = emitter;
        this.runningDownloads = runningDownloads;
    }

    @Override
    public void run() {
        // Does nothing while any id remains or after the emitter is disposed. It may run many
        // times and completes only when both conditions hold.
        if (runningDownloads.isEmpty() && !emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
