/*
 * Reloads the torrent list each time a Boolean arrives; the value itself is ignored.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.main.MainFragment;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

public final class RefreshTorrentsConsumer implements Consumer<Boolean> {

    public final MainFragment fragment;

    public RefreshTorrentsConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean hasMetadata) {
        // Loads all torrent info on the io scheduler and flat-maps it through TorrentInfoMapper,
        // then updates the adapter on the main thread. Errors are only logged, and adding the
        // subscription to fragment.disposables lets the fragment dispose of it.
        fragment.disposables.add(new SingleFlatMap<>(fragment.viewModel.getAllTorrentsInfoSingle()
                .subscribeOn(Schedulers.io()), new TorrentInfoMapper(fragment))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment.adapter::updateItems, TorrentListErrorLogger.instance)
        );
    }

}
