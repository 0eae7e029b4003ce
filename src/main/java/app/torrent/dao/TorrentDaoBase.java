/*
 * Abstract contract for torrent storage: plain calls for direct reads and writes, a Single for a
 * one-off asynchronous lookup, a Flowable to observe one torrent over time, and link methods for
 * the TorrentTagInfo table, including a whole-list replace for one torrent.
 */
package app.torrent.dao;

import com.belvodor.downloader.core.model.data.entity.Torrent;
import com.belvodor.downloader.core.model.data.entity.TorrentTagInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public abstract class TorrentDaoBase {
    public abstract void delete(Torrent torrent);

    public abstract void deleteTag(TorrentTagInfo info);

    public abstract void deleteTagsForTorrent(String torrentId);

    public abstract List<Torrent> getAll();

    public abstract Torrent getById(String torrentId);

    public abstract Single<Torrent> getByIdSingle(String torrentId);

    public abstract Flowable<Torrent> observeById(String torrentId);

    public abstract void insert(Torrent torrent);

    public abstract void insertTag(TorrentTagInfo info);

    public abstract void insertTags(List<TorrentTagInfo> infoList);

    public abstract void replaceTags(String torrentId, List<TorrentTagInfo> infoList);

    public abstract void update(Torrent torrent);
}
