/*
 * Serves the downloading list from the engine. The screen observes the engine's torrents, keeps
 * those passing getFilter and orders rows with getSorting. Filter and sort options are set from
 * the UI into volatile fields that the stream's threads read, and observeForceSortAndFilter tells
 * the screen to apply them at once. A subscription started in the constructor keeps noTorrents
 * current until onCleared disposes it. Pause, resume and delete run on an io thread without
 * waiting.
 */
package com.belvodor.downloader.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.TorrentStateCode;

import java.util.Comparator;
import java.util.List;

import app.main.listeners.SortComparator;
import app.main.listeners.SortOptions;
import app.main.listeners.Sorter;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/** The downloading page: the torrents not yet finished, filtered and sorted. */
public class MainViewModel extends AndroidViewModel {
    protected final TorrentEngine engine;
    /**
     * Lets every torrent through until setStatusFilter replaces it.
     */
    protected volatile Predicate<TorrentInfo> statusFilter = info -> true;
    /**
     * Starts unsorted, in ascending order.
     */
    private volatile SortOptions sorting = new SortOptions(SortOptions.SortColumn.none, Sorter.Order.ASC);
    private final PublishSubject<Boolean> forceSortAndFilter = PublishSubject.create();
    private final MutableLiveData<Boolean> noTorrents = new MutableLiveData<>();
    private final Disposable noTorrentsUpdates;

    public MainViewModel(Application application) {
        super(application);
        engine = TorrentEngine.getInstance(application);
        noTorrentsUpdates = engine.observeTorrentsInfo()
                .map(list -> !hasAny(list))
                .distinctUntilChanged()
                .subscribe(noTorrents::postValue, e -> { });
    }

    public static boolean isFinished(TorrentInfo info) {
        // A seeding torrent also counts as finished, so it never shows on this page.
        return info.stateCode == TorrentStateCode.FINISHED || info.stateCode == TorrentStateCode.SEEDING;
    }

    /** Whether this page has a torrent, before the status filter. */
    protected boolean hasAny(List<TorrentInfo> list) {
        for (TorrentInfo info : list) if (!isFinished(info)) return true;
        return false;
    }

    public Flowable<List<TorrentInfo>> observeAllTorrentsInfo() {
        return engine.observeTorrentsInfo();
    }

    public Single<List<TorrentInfo>> getAllTorrentsInfoSingle() {
        return Single.fromCallable(engine::makeInfoList);
    }

    public Predicate<TorrentInfo> getFilter() {
        // Reads statusFilter on every test, so a predicate already handed out follows later
        // setStatusFilter calls.
        return info -> !isFinished(info) && statusFilter.test(info);
    }

    public Comparator<TorrentListItem> getSorting() {
        // Built from the options at the time of the call; after setSort the caller needs a new
        // comparator.
        return new SortComparator(sorting);
    }

    public void setStatusFilter(Predicate<TorrentInfo> filter, boolean force) {
        statusFilter = filter;
        // With force false only the field changes and nothing is emitted.
        if (force) forceSortAndFilter.onNext(true);
    }

    public void setSort(SortOptions sort, boolean force) {
        sorting = sort;
        if (force) forceSortAndFilter.onNext(true);
    }

    /** Emits true when the list must be filtered and sorted again at once. */
    public Observable<Boolean> observeForceSortAndFilter() {
        return forceSortAndFilter;
    }

    public Flowable<String> observeTorrentsDeleted() {
        return engine.observeTorrentsDeleted();
    }

    public void deleteTorrents(List<String> ids, boolean withFiles) {
        Completable.fromAction(() -> engine.deleteTorrents(ids, withFiles)).subscribeOn(Schedulers.io()).subscribe();
    }

    public void pauseResumeTorrent(String id) {
        Completable.fromAction(() -> engine.pauseResumeTorrent(id)).subscribeOn(Schedulers.io()).subscribe();
    }

    /** True while the page has no torrent. */
    public LiveData<Boolean> getNoTorrents() {
        return noTorrents;
    }

    /** Emits true while the engine is stopped. */
    public Flowable<Boolean> observeNeedStartEngine() {
        return engine.observeNeedStartEngine();
    }

    public void startEngine() {
        engine.startEngine();
    }

    public void requestStopEngine() {
        engine.stopEngine();
    }

    @Override
    protected void onCleared() {
        noTorrentsUpdates.dispose();
    }
}
