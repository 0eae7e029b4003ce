/*
 * Chosen by TorrentEngine.updateState, where ERROR outranks every other state.
 */
package com.belvodor.downloader.core.model.data;

public enum TorrentStateCode {
    DOWNLOADING_METADATA,
    DOWNLOADING,
    PAUSED,
    FINISHED,
    SEEDING,
    ERROR
}
