/*
 * Shows the torrents being downloaded in a RecyclerView and connects them to the selection
 * library. updateItems passes new lists to ListAdapter, which diffs them with
 * TorrentListAdapter.DIFF_CALLBACK. onBindViewHolder then looks up each row's selection state and
 * fills its DownloadingItemBinding. The keys map gives one TorrentListItem per torrent id, and
 * AdapterKeyProvider and ListDetailsLookup both use it, so they translate rows to the same key.
 * Row taps and the pause button reach the MainFragment passed in as the callback, and the static
 * selectionStarted flag decides whether a touch counts as a selection tap.
 */
package app.main.listeners;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.TorrentStateCode;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.TorrentListItem;

import app.core.utils.TimeFormatter;
import finish.ui.TorrentListAdapter;
import app.databinding.DownloadingItemBinding;
import app.ui.listeners.ItemSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the downloading list (item_torrent_downloading_list): name, progress, status, size,
 * ETA, speeds and the pause button; selection marks while selectionMode is on.
 */
public class DownloadingAdapter extends ListAdapter<TorrentListItem, DownloadingAdapter.ViewHolder>
        implements ItemSource<TorrentListItem> {

    /** Static: read by ListDetailsLookup when a touch happens (a tap then toggles the row). */
    public static boolean selectionStarted;

    /**
     * Read in bind to show or hide each row's checkbox. Changing it does not rebind any rows by
     * itself.
     */
    public boolean selectionMode;
    /**
     * May stay null, in which case onBindViewHolder treats every row as unselected.
     */
    public SelectionTracker<TorrentListItem> selectionTracker;
    /**
     * The row click handlers cast this to MainFragment, so those clicks throw ClassCastException
     * for any other implementation.
     */
    public final SelectionCallback callback;
    /** The row marked as open (two-pane); null when none. */
    public TorrentListItem currentItem;
    /** One selection key per torrent id, so a row keeps its key while its item is replaced by updates. */
    public final Map<String, TorrentListItem> keys = new HashMap<>();

    public interface SelectionCallback {
    }

    public DownloadingAdapter(SelectionCallback callback) {
        super(TorrentListAdapter.DIFF_CALLBACK);
        this.callback = callback;
    }

    public void updateItems(List<TorrentListItem> items) {
        submitList(items);
    }

    /**
     * Moves the open-row marker from the previous item to the new one and calls g on both old and
     * new positions. The old value is saved first, because its position is looked up after
     * currentItem changes. An index of -1, which a null or no longer listed item gives, is
     * skipped.
     */
    public void setFilter(TorrentListItem item) {
        TorrentListItem previous = currentItem;
        currentItem = item;
        int index = positionOf(previous);
        if (index >= 0) g(index);
        index = positionOf(item);
        if (index >= 0) g(index);
    }

    @Override
    public TorrentListItem getItem(int position) {
        // An out-of-range position returns null instead of throwing, and keyOf turns that null
        // into a null key.
        if (position >= 0 && position < getCurrentList().size()) {
            return getCurrentList().get(position);
        }
        return null;
    }

    @Override
    public int positionOf(TorrentListItem item) {
        // A linear scan by isSameItem, so an updated object for the same torrent is still found. A
        // null item returns -1 without scanning.
        for (int i = 0; item != null && i < getCurrentList().size(); i++) {
            if (item.isSameItem(getCurrentList().get(i))) return i;
        }
        return -1;
    }

    /** The selection key of the torrent that this item shows. */
    public TorrentListItem keyOf(TorrentListItem item) {
        // The first item seen for a torrent id stays its key. If updates of one torrent arrive as
        // items A1 and then A2, keyOf(A2) returns A1, so the tracker's selection survives list
        // updates.
        return item == null ? null : keys.computeIfAbsent(item.torrentId, id -> item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadingItemBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_torrent_downloading_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the current list directly, so the position must be valid here. The null-returning
        // getItem is not used.
        TorrentListItem item = getCurrentList().get(position);
        // Asks about the key rather than the row's item, because the tracker only holds the first
        // item seen for each torrent id.
        holder.selected = selectionTracker != null && selectionTracker.isSelected(keyOf(item));
        // selected is set before bind because bind reads it for the checkbox and the highlight,
        // and the click handler reads it later.
        holder.bind(this, item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final DownloadingItemBinding binding;
        /**
         * Set by onBindViewHolder before each bind. The row click listener reads this field when
         * the tap happens, not when the listener was created.
         */
        public boolean selected;
        /**
         * The item bound most recently. ListDetailsLookup reads it to find the row's selection
         * key.
         */
        public TorrentListItem item;

        public ViewHolder(DownloadingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DownloadingAdapter adapter, TorrentListItem item) {
            this.item = item;
            Context context = itemView.getContext();
            binding.nameText.setText(item.name);
            // Progress is treated as a percentage, so the bar's maximum is fixed at 100 and the
            // text appends a percent sign; a progress of 42 shows "42%".
            binding.circularProgress.setMax(100);
            binding.circularProgress.setProgress(item.progress);
            binding.progressText.setText(item.progress + "%");
            binding.statusText.setText(statusText(context, item));
            binding.downloadSize.setText(context.getString(R.string.torrent_download_size_template,
                    Formatter.formatFileSize(context, item.receivedBytes),
                    Formatter.formatFileSize(context, item.totalBytes)));
            // An ETA of zero or below, such as 0 or -1, shows the infinity string. Any positive
            // value is formatted by TimeFormatter.
            binding.estimateText.setText(item.ETA <= 0
                    ? context.getString(R.string.torrent_eta_infinity)
                    : TimeFormatter.format(context, item.ETA));
            binding.downloadUploadSpeed.setText(context.getString(R.string.download_upload_speed_template,
                    Formatter.formatFileSize(context, item.downloadSpeed),
                    Formatter.formatFileSize(context, item.uploadSpeed)));

            // Only PAUSED shows the play icon and "Resume". Every other state shows pause.
            boolean paused = item.stateCode == TorrentStateCode.PAUSED;
            binding.pauseButton.setImageResource(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
            binding.pauseButton.setContentDescription(paused ? "Resume" : "Pause");
            // The listener captures this bind's item, so a click acts on the torrent bound at that
            // time. It casts callback to MainFragment to reach its view model.
            binding.pauseButton.setOnClickListener(v ->
                    ((MainFragment) adapter.callback).viewModel.pauseResumeTorrent(item.torrentId));

            // INVISIBLE rather than GONE keeps the checkbox's space, so row content does not shift
            // when selection mode changes.
            binding.selectionCheckBox.setVisibility(adapter.selectionMode ? View.VISIBLE : View.INVISIBLE);
            binding.selectionCheckBox.setChecked(selected);
            // The highlight shows when the row is selected or is the open item. The open item is
            // compared by isSameItem, not by reference.
            binding.selectedView.setVisibility(selected || item.isSameItem(adapter.currentItem) ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(v -> {
                // Because selected is read at tap time, taps on a selected row do not open
                // details.
                if (!selected) {
                    ((MainFragment) adapter.callback).msgViewModel.torrentDetailsOpened(item.torrentId);
                }
            });
        }

        static String statusText(Context context, TorrentListItem item) {
            // A null state gives empty text. Without this check, switching on a null enum would
            // throw NullPointerException.
            if (item.stateCode == null) return "";
            switch (item.stateCode) {
                case DOWNLOADING_METADATA:
                    return context.getString(R.string.torrent_status_downloading_metadata);
                case DOWNLOADING:
                    return context.getString(R.string.torrent_status_downloading);
                case PAUSED:
                    return context.getString(R.string.torrent_status_paused);
                case FINISHED:
                    return context.getString(R.string.torrent_status_finished);
                case SEEDING:
                    return context.getString(R.string.torrent_status_seeding);
                // Any state not listed above shows the item's own error text when there is one,
                // and otherwise the generic error string.
                default:
                    return item.error != null ? item.error : context.getString(R.string.torrent_status_error);
            }
        }
    }

    /** Maps positions to selection keys and back. */
    public static final class AdapterKeyProvider extends ItemKeyProvider<TorrentListItem> {
        public final DownloadingAdapter adapter;

        public AdapterKeyProvider(DownloadingAdapter adapter) {
            // With SCOPE_MAPPED, the tracker may map any list position to a key and back, not only
            // rows that are bound. getKey and getPosition support this by working from the
            // adapter's current list.
            super(SCOPE_MAPPED);
            this.adapter = adapter;
        }

        @Override
        public TorrentListItem getKey(int position) {
            // An out-of-range position gives a null item and so a null key.
            return adapter.keyOf(adapter.getItem(position));
        }

        @Override
        public int getPosition(TorrentListItem key) {
            adapter.keys.putIfAbsent(key.torrentId, key); // a restored key becomes its torrent's key
            // Returns -1 when the torrent is no longer in the current list.
            return adapter.positionOf(key);
        }
    }

    /** Tells the tracker which row a touch is over; in selection mode a tap selects it. */
    public static final class ListDetailsLookup extends ItemDetailsLookup<TorrentListItem> {
        public final RecyclerView recyclerView;

        public ListDetailsLookup(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public ItemDetailsLookup.ItemDetails<TorrentListItem> getItemDetails(MotionEvent e) {
            View view = recyclerView.C(e.getX(), e.getY());
            // A touch outside every row returns null, so the tracker ignores it.
            if (view == null) return null;
            RecyclerView.a0 holder = recyclerView.L(view);
            // Only this adapter's holders are handled, and any other holder type returns null.
            if (!(holder instanceof ViewHolder)) return null;
            final ViewHolder row = (ViewHolder) holder;
            final int position = row.e();
            // The static flag is read once per touch, so these details keep the value from the
            // moment of the touch even if the flag changes later.
            final boolean inSelection = selectionStarted;
            return new ItemDetailsLookup.ItemDetails<TorrentListItem>() {
                @Override
                public int getPosition() {
                    return position;
                }

                @Override
                public TorrentListItem getSelectionKey() {
                    // Goes through keyOf, so the result is the torrent's fixed key even when
                    // row.item is a newer object for the same torrent.
                    return ((DownloadingAdapter) recyclerView.getAdapter()).keyOf(row.item);
                }

                @Override
                public boolean inSelectionHotspot(MotionEvent event) {
                    // While selection has started, the whole row counts as the hotspot, so a tap
                    // is taken as a selection tap on this row.
                    return inSelection;
                }
            };
        }
    }
}
