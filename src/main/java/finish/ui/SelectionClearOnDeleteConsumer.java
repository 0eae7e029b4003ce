/*
 * Receives deletion events already filtered to the adapter's current item and, in two-pane layout
 * only, clears that current item so the adapter no longer points at the removed torrent.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import app.torrents.core.utils.common.TorrentUtils;

public final class SelectionClearOnDeleteConsumer implements Consumer<String> {
    public final FinishFragment fragment;

    public SelectionClearOnDeleteConsumer(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String torrentHash) {
        if (TorrentUtils.isTwoPane(fragment.activity)) {
            fragment.adapter.setCurrentItem(null);
        }
    }
}
