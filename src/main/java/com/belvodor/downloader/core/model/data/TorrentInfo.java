/*
 * Filled by TorrentEngine.makeInfo on each list refresh; totalBytes stays 0 while metadata is
 * missing.
 */
package com.belvodor.downloader.core.model.data;

/** A snapshot of one torrent's state and counters. */
public class TorrentInfo {
    public String torrentId;
    public String name;
    public TorrentStateCode stateCode;
    public int progress;
    public long receivedBytes;
    public long uploadedBytes;
    public long totalBytes;
    public long downloadSpeed;
    public long uploadSpeed;
    /** Seconds left, -1 when unknown. */
    public long ETA = -1;
    public long dateAdded;
    public int peers;
    public String error;
    public boolean sequentialDownload;
    public boolean downloadingMetadata;
    /**
     * Each snapshot gets its own copy, so changing it leaves the engine's array untouched.
     */
    public Priority[] filePriorities = new Priority[0];
}
