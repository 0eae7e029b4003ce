/*
 * Holds the latest torrent record, its live and advanced state, its metainfo, save folder and free
 * space for data-bound detail views. Each setter stores its value and then fires the binding id of
 * that one property, so only views bound to it refresh; writing a public field directly skips the
 * notification and leaves views stale.
 */
package app.torrent.client.model.detailtorrent;

import com.belvodor.downloader.core.model.data.AdvancedTorrentInfo;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.entity.Torrent;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;

/** What the detail pages show of one torrent; each setter tells the bound views (BR ids 1, 5, 9, 20, 21, 22). */
public class DetailTorrentInfo extends androidx.databinding.BaseObservable {
    public Torrent torrent;
    public TorrentInfo torrentInfo;
    public AdvancedTorrentInfo advancedInfo;
    public TorrentMetaInfo metaInfo;
    public String dirPath;
    public long freeSpace;

    public void setTorrent(Torrent torrent) {
        this.torrent = torrent;
        notifyPropertyChanged(21);
    }

    public void setTorrentInfo(TorrentInfo torrentInfo) {
        this.torrentInfo = torrentInfo;
        notifyPropertyChanged(22);
    }

    public void setAdvancedInfo(AdvancedTorrentInfo advancedInfo) {
        this.advancedInfo = advancedInfo;
        notifyPropertyChanged(1);
    }

    public void setMetaInfo(TorrentMetaInfo metaInfo) {
        this.metaInfo = metaInfo;
        notifyPropertyChanged(9);
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        notifyPropertyChanged(5);
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
        // Notifies id 20, the same id the add form uses for its free space.
        notifyPropertyChanged(20);
    }
}
