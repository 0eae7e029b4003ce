package com.belvodor.downloader.core.model;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import app.module.common.engine.events.DownloadsCompletedEventHandler;

import com.belvodor.downloader.core.model.data.TorrentStateCode;

import e.c.c_2;
import e.c.d0.e.a.b_2;
import e.c.e_2;

import java.util.ArrayList;

public class DownloadsCompletedListener {
  private TorrentEngine engine;

  public DownloadsCompletedListener(TorrentEngine engine) {
    this.engine = engine;
  }

  public void subscribe(c_2 subscriber) {
    // Each subscription has its own list of magnets seen entering DOWNLOADING.
    ArrayList<String> runningDownloads = new ArrayList<>();
    DownloadsCompletedEventHandler eventHandler = new DownloadsCompletedEventHandler(subscriber, runningDownloads);

    TorrentEngineListener listener = new TorrentEngineListener() {
      @Override
      public void onTorrentStateChanged(String magnet,
                                        TorrentStateCode oldState, TorrentStateCode newState) {
        if (newState == TorrentStateCode.DOWNLOADING && !runningDownloads.contains(magnet)) {
          runningDownloads.add(magnet);
        }
      }

      @Override
      public void onTorrentRemoved(String magnet) {
        // The handler runs only for tracked magnets, so torrents already downloading before
        // subscribe never trigger it.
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

    b_2.a emitter = (b_2.a) subscriber;
    if (!emitter.i()) {
      engine.addListener(listener);
      // Unregister the engine listener once the subscription is disposed
      Action disposable = () -> engine.removeListener(listener);
      e.c.d0.a.b_2.k(emitter, Disposables.fromAction(disposable));
    }
  }

  public Completable listen() {
    // Each subscription calls subscribe, so each gets its own list and engine listener.
    e_2 source = this::subscribe;
    return new b_2(source);
  }
}
