/*
 * Turns one emitted list of TorrentInfo into a Single holding the filtered, converted and sorted
 * TorrentListItem list. The filter and sort order are read from the fragment's view model on each
 * call, so a changed filter applies from the next emission.
 */
package finish.ui;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.functions.Function;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.main.TorrentListItem;


import java.util.List;
import java.util.Objects;

public final class TorrentItemsMapper implements Function {
    public final FinishFragment fragment;

    public TorrentItemsMapper(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        final List<TorrentInfo> torrents = (List<TorrentInfo>) o;
        Objects.requireNonNull(torrents, "source is null");
        // Filtering runs before conversion, so only matching torrents become items; for example,
        // five torrents with two matching give a sorted list of two items.
        Flowable items = new FlowableFromIterable<>(torrents)
                .filter(fragment.finishViewModel.getFilter())
                .map(TorrentListItem::new)
                .sorted(fragment.finishViewModel.getSorting());
        return new FlowableToListSingle<>(items);
    }
}
