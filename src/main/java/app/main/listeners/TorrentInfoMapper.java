package app.main.listeners;

import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.TorrentListItem;

import e.c.d0.e.b.z;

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
        e.c.g_2<TorrentListItem> items = new e.c.d0.e.b.p<>(infos)
                .b(fragment.viewModel.getFilter())
                .f(TorrentListItem::new)
                .i(fragment.viewModel.getSorting());
        return new z<>(items);
    }
}
