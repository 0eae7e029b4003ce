/*
 * Narrows MainViewModel to finished torrents. hasAny tells whether a list holds at least one, and
 * getFilter returns a predicate that passes a torrent only when isFinished and the inherited
 * statusFilter both accept it.
 */
package com.belvodor.downloader.ui.viewpager.finish;

import android.app.Application;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.main.MainViewModel;

import java.util.List;

import io.reactivex.functions.Predicate;

/** The finished page: the torrents whose every piece has arrived. */
public class FinishViewModel extends MainViewModel {
    public FinishViewModel(Application application) {
        super(application);
    }

    @Override
    protected boolean hasAny(List<TorrentInfo> list) {
        // Stops at the first finished entry; an empty list gives false.
        for (TorrentInfo info : list) if (isFinished(info)) return true;
        return false;
    }

    @Override
    public Predicate<TorrentInfo> getFilter() {
        // && short-circuits, so statusFilter is not consulted for an unfinished torrent.
        return info -> isFinished(info) && statusFilter.test(info);
    }
}
