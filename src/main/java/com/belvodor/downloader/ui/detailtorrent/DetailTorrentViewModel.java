/*
 * Keeps one torrent's details in a DetailTorrentInfo and DetailTorrentMutableParams pair that the
 * screen binds to. observeInfo records the id and turns every emission of the engine's torrents
 * stream into a refresh on the main thread; the emitted lists are never read and serve only as a
 * change signal. refresh pulls the torrent, its meta info and the prepared info objects from the
 * engine by id and writes them into the same info instance, which is then emitted again. The other
 * methods act on the id observeInfo last received, so it must be called first.
 */
package com.belvodor.downloader.ui.detailtorrent;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.PeerInfo;
import com.belvodor.downloader.core.model.data.Priority;
import com.belvodor.downloader.core.model.data.entity.Torrent;

import java.io.File;
import java.util.List;

import app.torrent.client.model.detailtorrent.DetailTorrentInfo;
import app.torrent.client.model.detailtorrent.DetailTorrentMutableParams;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** One torrent's details, refreshed from the engine. */
public class DetailTorrentViewModel extends AndroidViewModel {
    public final DetailTorrentInfo info = new DetailTorrentInfo();
    public final DetailTorrentMutableParams mutableParams = new DetailTorrentMutableParams();
    private final TorrentEngine engine;
    /**
     * Null until observeInfo runs; every engine call in this class passes it.
     */
    private String torrentId;

    public DetailTorrentViewModel(Application application) {
        super(application);
        engine = TorrentEngine.getInstance(application);
    }

    /**
     * Fills info for the torrent and again on each engine change, on the main thread; emits info
     * each time. Subscribe while the screen shows.
     */
    public Flowable<DetailTorrentInfo> observeInfo(String torrentId) {
        this.torrentId = torrentId;
        return engine.observeTorrentsInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> {
                    refresh();
                    return info;
                });
    }

    private void refresh() {
        Torrent torrent = engine.getTorrent(torrentId);
        if (torrent == null) return;
        // True only until a refresh first finds the torrent, so name, folder and free space are
        // filled once and are not overwritten later. The check must come before setTorrent below,
        // which makes it false.
        if (info.torrent == null) {
            mutableParams.setName(torrent.name);
            info.setDirPath(torrent.downloadPath.getPath());
            info.setFreeSpace(new File(torrent.downloadPath.getPath()).getUsableSpace());
        }
        info.setTorrent(torrent);
        info.setMetaInfo(engine.getTorrentMetaInfo(torrentId));
        // The flag is copied only when it differs, so bindings hear of a change only when there is
        // one.
        if (info.metaInfo != null && mutableParams.isPrivate != info.metaInfo.isPrivate) {
            mutableParams.isPrivate = info.metaInfo.isPrivate;
            mutableParams.notifyPropertyChanged(16);
        }
        info.setTorrentInfo(engine.makeInfo(torrentId));
        info.setAdvancedInfo(engine.makeAdvancedInfo(torrentId));
    }

    public void pauseResumeTorrent() {
        // Runs on an io thread; the caller does not wait for it.
        Completable.fromAction(() -> engine.pauseResumeTorrent(torrentId)).subscribeOn(Schedulers.io()).subscribe();
    }

    public List<PeerInfo> getPeers() {
        return engine.makePeerList(torrentId);
    }

    public void setFilePriorities(Priority[] priorities) {
        engine.setFilePriorities(torrentId, priorities);
    }
}
