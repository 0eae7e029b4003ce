/*
 * Exposes torrent engine events as a Completable. listen wraps subscribe as a CompletableCreate
 * source, so each subscriber gets its own list of magnets and its own
 * DownloadsCompletedEventHandler. A magnet joins the list when it enters DOWNLOADING. When a
 * listed magnet finishes or is removed, it leaves the list and the handler runs. The engine
 * listener is added per subscription and removed when that subscription is disposed.
 */
package com.belvodor.downloader.core.model;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import app.module.common.engine.events.DownloadsCompletedEventHandler;

import com.belvodor.downloader.core.model.data.TorrentStateCode;

import io.reactivex.CompletableEmitter;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;

public class DownloadsCompletedListener {
  private TorrentEngine engine;

  public DownloadsCompletedListener(TorrentEngine engine) {
    this.engine = engine;
  }

  public void subscribe(CompletableEmitter subscriber) {
    // The same list instance is handed to the handler, so it sees which downloads are still
    // tracked.
    ArrayList<String> runningDownloads = new ArrayList<>();
    DownloadsCompletedEventHandler eventHandler = new DownloadsCompletedEventHandler(subscriber, runningDownloads);

    TorrentEngineListener listener = new TorrentEngineListener() {
      @Override
      public void onTorrentStateChanged(String magnet,
                                        TorrentStateCode oldState, TorrentStateCode newState) {
        // The contains check keeps each magnet once across repeated DOWNLOADING events.
        if (newState == TorrentStateCode.DOWNLOADING && !runningDownloads.contains(magnet)) {
          runningDownloads.add(magnet);
        }
      }

      @Override
      public void onTorrentRemoved(String magnet) {
        // remove is true only for tracked magnets. For example, A downloading then finishing runs
        // the handler, while B finishing without ever downloading does nothing.
        if (runningDownloads.remove(magnet)) {
          eventHandler.run();
        }
      }

      @Override
      public void onTorrentFinished(String magnet) {
        if (runningDownloads.remove(magnet)) {
          eventHandler.run();
        }
      }
    };

    CompletableEmitter emitter = subscriber;
    // Skips registering when already disposed, since nothing would remove the listener afterwards.
    if (!emitter.isDisposed()) {
      engine.addListener(listener);
      // Unregister the engine listener once the subscription is disposed
      Action disposable = () -> engine.removeListener(listener);
      emitter.setDisposable(Disposables.fromAction(disposable));
    }
  }

  public Completable listen() {
    // Nothing registers until subscription, and each subscriber runs subscribe separately.
    CompletableOnSubscribe source = this::subscribe;
    return new CompletableCreate(source);
  }
}
