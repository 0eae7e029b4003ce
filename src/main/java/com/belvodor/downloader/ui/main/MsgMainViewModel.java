/*
 * Relays two kinds of messages through PublishSubjects: the id of a torrent whose details were
 * opened, and a signal that they closed. Nothing is replayed, so subscribers see only messages
 * sent after they subscribe.
 */
package com.belvodor.downloader.ui.main;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Messages between a list and the details of its torrents. */
public class MsgMainViewModel extends ViewModel {
    private final PublishSubject<String> detailsOpened = PublishSubject.create();
    private final PublishSubject<Boolean> detailsClosed = PublishSubject.create();

    public void torrentDetailsOpened(String torrentId) {
        detailsOpened.onNext(torrentId);
    }

    public void torrentDetailsClosed() {
        // The value is always true; only the emission matters.
        detailsClosed.onNext(true);
    }

    public Observable<String> observeTorrentDetailsOpened() {
        return detailsOpened;
    }

    public Observable<Boolean> observeTorrentDetailsClosed() {
        return detailsClosed;
    }
}
