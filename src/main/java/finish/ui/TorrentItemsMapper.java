package finish.ui;

import io.reactivex.functions.Function;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.main.TorrentListItem;

import e.c.d0.e.b.p;
import e.c.d0.e.b.z;

import java.util.List;
import java.util.Objects;

/**
 * Turns each emitted torrent list into adapter items, using the view model's current filter and
 * sort order.
 */
public final class TorrentItemsMapper implements Function {
    public final FinishFragment fragment;

    public TorrentItemsMapper(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        final List<TorrentInfo> torrents = (List<TorrentInfo>) o;
        // A null list fails here with "source is null" rather than further down the chain.
        Objects.requireNonNull(torrents, "source is null");
        // Filter and sorting are read again for every emitted list, so a changed filter only shows
        // once the next list arrives.
        e.c.g_2 items = new p<>(torrents)
                .b(fragment.finishViewModel.getFilter())
                .f(TorrentListItem::new)
                .i(fragment.finishViewModel.getSorting());
        return new z<>(items);
    }
}
