/*
 * RxJava Function that turns one list of TorrentInfo into a SingleSource of downloading-page rows.
 * apply reads the filter and the sorting from the fragment's view model on every call, so a change
 * to either takes effect with the next list. The fragment's viewModel must already be set by the
 * time a list arrives.
 */
package app.main.listeners;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.TorrentListItem;


import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps all torrents to the downloading page's rows: filtered and sorted as the view model says.
 */
public final class TorrentInfoMapper implements Function<List<TorrentInfo>, SingleSource<List<TorrentListItem>>> {
    public final MainFragment fragment;

    public TorrentInfoMapper(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public SingleSource<List<TorrentListItem>> apply(List<TorrentInfo> infos) {
        // Each info is filtered first, then wrapped in a TorrentListItem, and the whole stream is
        // sorted before it is collected. An empty input list gives a single empty list.
        Flowable<TorrentListItem> items = new FlowableFromIterable<>(infos)
                .filter(fragment.viewModel.getFilter())
                .map(TorrentListItem::new)
                .sorted(fragment.viewModel.getSorting());
        return new FlowableToListSingle<>(items);
    }
}
