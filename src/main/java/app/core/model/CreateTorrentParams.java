/*
 * Observable holder for the torrent-creation form. The fields are public for data binding, and
 * only the two path setters notify listeners. Assigning any other field directly, or a path field
 * without its setter, updates no bound view.
 */
package app.core.model;

/** The create screen's form (BR 3 filePath, 15 fileOrDirPath, 17 trackers, 23 comments, 13 skipFiles, 19 startSeeding, 25 pieceSize). */
public class CreateTorrentParams extends androidx.databinding.BaseObservable {
    /** Where the .torrent is saved. */
    public String filePath;
    /** The file or folder shared. */
    public String fileOrDirPath;
    /** Tracker URLs, one a line. */
    public String trackers;
    /** Web seed URLs, one a line. */
    public String webSeeds;
    public String comments;
    /** Piece size in KiB; empty picks one. */
    public String pieceSize;
    /** Leaves out hidden files (names starting with '.'). */
    public boolean skipFiles;
    public boolean startSeeding;
    public boolean isPrivate;

    public void setFileOrDirPath(String fileOrDirPath) {
        this.fileOrDirPath = fileOrDirPath;
        notifyPropertyChanged(15);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(3);
    }
}
