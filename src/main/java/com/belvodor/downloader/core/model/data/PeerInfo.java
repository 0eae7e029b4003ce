/*
 * Plain data for one entry of the list built by TorrentEngine.makePeerList; fields left unset stay
 * zero or null.
 */
package com.belvodor.downloader.core.model.data;

/** A peer of a torrent; with the swarm stand-in, the seed folder that holds its content. */
public class PeerInfo {
    public String ip;
    public int port;
    public String client;
    /** Percent of the torrent the peer has. */
    public int progress;
    public long downSpeed;
    public long upSpeed;
    public long totalDownload;
    public long totalUpload;
}
