/*
 * Event callbacks for the torrent engine, each empty by default, so a subclass overrides only the
 * events it needs and is registered with TorrentEngine.addListener.
 */
package com.belvodor.downloader.core.model;

import com.belvodor.downloader.core.model.data.TorrentStateCode;

/** Engine events, called on the engine's threads. */
public abstract class TorrentEngineListener {
    /** oldState is null for a torrent just added or loaded. */
    public void onTorrentStateChanged(String id, TorrentStateCode oldState, TorrentStateCode newState) {
    }

    public void onTorrentFinished(String id) {
    }

    public void onTorrentRemoved(String id) {
    }
}
