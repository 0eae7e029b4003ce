/*
 * On a details-closed event, clears the adapter's current item, but only in two-pane layout, where
 * TorrentClickListener sets that item; in single-pane layout the event has no effect.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import app.torrents.core.utils.common.TorrentUtils;

public final class DetailsClosedConsumer implements Consumer<Boolean> {
    public final FinishFragment fragment;

    public DetailsClosedConsumer(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean type) {
        if (TorrentUtils.isTwoPane(fragment.activity)) {
            fragment.adapter.setCurrentItem(null);
        }
    }
}
