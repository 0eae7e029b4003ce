/*
 * Rx function that turns the full torrent info list into a filtered, sorted list of list items. On
 * each call it uses whatever filter and sorting the view model returns at that moment.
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
import java.util.Objects;

public final class TorrentListMapper implements Function<List<TorrentInfo>, SingleSource<List<TorrentListItem>>> {

    public final MainFragment fragment;

    public TorrentListMapper(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SingleSource<List<TorrentListItem>> apply(List<TorrentInfo> metaDataList) {
        // A null list fails here with a NullPointerException before any stream is built.
        Objects.requireNonNull(metaDataList, "source is null");
        // Filters the torrents, wraps them as list items and sorts them into one list
        Flowable flowable = new FlowableFromIterable<>(metaDataList)
                .filter(fragment.viewModel.getFilter())
                .map(TorrentListItem::new)
                .sorted(fragment.viewModel.getSorting());
        // Collects the sorted items into one list and emits it as a single value. An empty or
        // fully filtered input gives an empty list.
        return new FlowableToListSingle<>(flowable);
    }

}
