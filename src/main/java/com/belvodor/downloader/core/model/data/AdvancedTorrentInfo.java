/*
 * Detailed counters for one torrent, filled by TorrentEngine.makeAdvancedInfo; pieces holds one
 * flag per piece, true for each piece the transfer has.
 */
package com.belvodor.downloader.core.model.data;

public class AdvancedTorrentInfo {
    public String torrentId;
    public int seeds;
    public int totalSeeds;
    public int leechers;
    public int totalLeechers;
    public int downloadedPieces;
    /** Seconds. */
    public long activeTime;
    public long seedingTime;
    public double availability;
    public double shareRatio;
    /** Bytes of each file in verified pieces. */
    public long[] filesReceivedBytes = new long[0];
    public boolean[] pieces = new boolean[0];
}
