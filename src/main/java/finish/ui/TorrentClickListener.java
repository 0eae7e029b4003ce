/*
 * Handles a click on one list row. When the row's holder is not selected, it sets the item as
 * current in two-pane layout and reports the torrent id to the message view model, whose
 * details-opened stream FinishFragment sends to DetailsOpenedConsumer.
 */
package finish.ui;

import android.view.View;

import com.belvodor.downloader.ui.main.TorrentListItem;

import app.torrents.core.utils.common.TorrentUtils;

public final class TorrentClickListener implements View.OnClickListener {
    public final TorrentListAdapter.TorrentViewHolder selection;
    public final TorrentListAdapter.ClickListener fragment;
    public final TorrentListItem item;

    public TorrentClickListener(final TorrentListAdapter.TorrentViewHolder selection,
                                final TorrentListAdapter.ClickListener fragment,
                                final TorrentListItem item) {
        this.selection = selection;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clicks on a selected row are ignored here, so a tap during selection does not open
        // details.
        if (!selection.selected) {
            if (fragment != null) {
                // Any ClickListener other than FinishFragment fails on this cast.
                FinishFragment fragmentMain = (FinishFragment) fragment;
                if (TorrentUtils.isTwoPane(fragmentMain.activity)) {
                    fragmentMain.adapter.setCurrentItem(item);
                }
                fragmentMain.msgFinishViewModel.torrentDetailsOpened(item.torrentId);
            }
        }
    }
}
