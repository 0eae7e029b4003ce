/*
 * Pairs one tag id with one torrent id, the info hash.
 */
package com.belvodor.downloader.core.model.data.entity;

public class TorrentTagInfo {
    public long tagId;
    public String torrentId;

    public TorrentTagInfo(long tagId, String torrentId) {
        this.tagId = tagId;
        this.torrentId = torrentId;
    }
}
