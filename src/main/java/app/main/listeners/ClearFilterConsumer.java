/*
 * Rx consumer that ignores the string it receives. When TorrentUtils.isUnavailable reports true
 * for the fragment's activity, it clears the adapter's filter by setting it to null.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.main.MainFragment;

import app.torrents.core.utils.common.TorrentUtils;

import io.reactivex.functions.Consumer;

public final class ClearFilterConsumer implements Consumer<String> {

    public final MainFragment fragment;

    public ClearFilterConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String s) {
        if (TorrentUtils.isUnavailable(fragment.mActivity)) {
            fragment.adapter.setFilter(null);
        }
    }

}
