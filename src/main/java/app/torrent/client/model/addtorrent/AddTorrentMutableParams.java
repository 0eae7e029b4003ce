/*
 * Observable form state for adding a torrent; bound views read the public fields and refresh when
 * a setter passes that field's binding id to notifyPropertyChanged.
 */
package app.torrent.client.model.addtorrent;

/** The add screen's form (BR 10 name, 5 dirPath, 8 isPrivate, 16 startPaused, 18 sequentialDownload, 20 freeSpace). */
public class AddTorrentMutableParams extends androidx.databinding.BaseObservable {
    public String name;
    public String dirPath;
    public boolean isPrivate;
    public boolean startPaused;
    public boolean sequentialDownload;
    public long freeSpace;

    public void setName(String name) {
        this.name = name;
        // Fires on every call, even when the new name equals the old one.
        notifyPropertyChanged(10);
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        notifyPropertyChanged(5);
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
        notifyPropertyChanged(20);
    }
}
