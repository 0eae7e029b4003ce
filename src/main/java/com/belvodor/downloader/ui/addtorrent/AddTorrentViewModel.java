/*
 * Keeps the add form and the decoded meta info for the add screen, and survives activity
 * recreation. decodeUri must run first: it records the Uri that addTorrent later passes to the
 * engine, and it fills info and a default name. The folder path and its free space are always set
 * together through setDirPath.
 */
package com.belvodor.downloader.ui.addtorrent;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;

import java.io.File;

import app.torrent.client.model.addtorrent.AddTorrentMutableParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** The add screen: the meta info of a .torrent or magnet Uri, the form, and the add. */
public class AddTorrentViewModel extends AndroidViewModel {
    public final AddTorrentMutableParams mutableParams = new AddTorrentMutableParams();
    public final ObservableField<TorrentMetaInfo> info = new ObservableField<>();
    private final TorrentEngine engine;
    /**
     * Set by decodeUri and read by addTorrent; null until decoding starts.
     */
    private Uri uri;

    public AddTorrentViewModel(Application application) {
        super(application);
        engine = TorrentEngine.getInstance(application);
        // The form starts on the engine's default download folder, with that folder's free space.
        setDirPath(TorrentEngine.defaultDownloadDir(application).getAbsolutePath());
    }

    /**
     * Reads the meta info of the Uri (a magnet's when the swarm gives it) into info, on the main
     * thread. Fails with IllegalArgumentException for a file that is not a torrent.
     */
    public Completable decodeUri(Uri uri) {
        this.uri = uri;
        return engine.fetchMetaInfo(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(meta -> {
                    // The torrent's own name fills the field only while it is empty, so a name the
                    // user typed survives a repeated decode after recreation.
                    if (mutableParams.name == null || mutableParams.name.isEmpty()) mutableParams.setName(meta.torrentName);
                    info.set(meta);
                })
                .ignoreElement();
    }

    public void setDirPath(String dirPath) {
        mutableParams.setDirPath(dirPath);
        // getUsableSpace gives 0 for a path that does not exist, so the free space shows 0 there.
        mutableParams.setFreeSpace(new File(dirPath).getUsableSpace());
    }

    /** Adds the torrent to the engine with the form's name, folder, start paused and sequential. */
    public Completable addTorrent() {
        // Nothing runs until subscription, and it runs on whatever thread the subscriber picks;
        // the folder goes to the engine as a file Uri.
        return Completable.fromAction(() -> engine.addTorrent(uri, mutableParams.name,
                Uri.fromFile(new File(mutableParams.dirPath)), mutableParams.startPaused, mutableParams.sequentialDownload));
    }
}
