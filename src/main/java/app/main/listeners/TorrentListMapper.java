package app.main.listeners;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.TorrentListItem;

import e.c.d0.e.b.z;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

/**
 * Maps a list of torrent info to a filtered and sorted list of items.
 */
public final class TorrentListMapper implements Function<List<TorrentInfo>, Object> {

    public final MainFragment fragment;

    public TorrentListMapper(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(List<TorrentInfo> metaDataList) {
        // Fails fast with "source is null" before any stream is built.
        Objects.requireNonNull(metaDataList, "source is null");
        // Filters the torrents, wraps them as list items and sorts them into one list
        e.c.g_2 flowable = new e.c.d0.e.b.p<>(metaDataList)
                .b(fragment.viewModel.getFilter())
                .f(TorrentListItem::new)
                .i(fragment.viewModel.getSorting());
        return new z<>(flowable);
    }

}
