/*
 * Checked-change listener bound to one TorrentViewHolder, which it keeps in a field; its callback
 * changes no state for any check change.
 */
package finish.ui;

import android.widget.CompoundButton;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TorrentListAdapter.TorrentViewHolder selection;

    public SelectionCheckListener(final TorrentListAdapter.TorrentViewHolder selection) {
        this.selection = selection;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Check changes are not acted on here
    }
}
