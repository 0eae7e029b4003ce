/*
 * Display form of a torrent's metadata. TorrentEngine.toMetaInfo fills it fully; while metadata is
 * missing, getTorrentMetaInfo sets only sha1Hash and torrentName and the other fields keep their
 * defaults.
 */
package com.belvodor.downloader.core.model.data.metainfo;

import java.util.ArrayList;
import java.util.List;

public class TorrentMetaInfo {
    public String torrentName;
    public String sha1Hash;
    public String comment;
    public String createdBy;
    public long torrentSize;
    /** Milliseconds since the epoch, 0 when absent. */
    public long creationDate;
    public int fileCount;
    public int pieceLength;
    public int numPieces;
    public boolean isPrivate;
    public List<String> trackers = new ArrayList<>();
    public List<FileItem> fileList = new ArrayList<>();

    /**
     * index is the file's position in the metadata's file list, the same position used by the
     * engine's priority arrays.
     */
    public static class FileItem {
        public final int index;
        /** Path inside the torrent, '/'-separated, starting with the torrent's name. */
        public final String path;
        public final long size;

        public FileItem(int index, String path, long size) {
            this.index = index;
            this.path = path;
            this.size = size;
        }
    }
}
