/*
 * Stored torrent record that TorrentEngine reads, inserts, updates and deletes through TorrentDao;
 * the engine changes manuallyPaused, name, error and downloadingMetadata in place and then writes
 * the row back.
 */
package com.belvodor.downloader.core.model.data.entity;

import android.net.Uri;

/** A row of the Torrent table; the id is the info hash. */
public class Torrent {
    public String id;
    public String name;
    public Uri downloadPath;
    public long dateAdded;
    public String error;
    public boolean manuallyPaused;
    public boolean downloadingMetadata;
    public int visibility;
    /**
     * Set only by the constructor; TorrentEngine passes null for a torrent added from a .torrent
     * file.
     */
    private String magnet;

    public Torrent(String id, String magnet, Uri downloadPath, String name, boolean manuallyPaused, long dateAdded) {
        this.id = id;
        this.magnet = magnet;
        this.downloadPath = downloadPath;
        this.name = name;
        this.manuallyPaused = manuallyPaused;
        this.dateAdded = dateAdded;
    }

    public String getMagnet() {
        return magnet;
    }
}
