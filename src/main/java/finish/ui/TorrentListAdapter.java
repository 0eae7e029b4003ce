/*
 * Shows finished torrents in a RecyclerView and connects them to the selection library.
 * ListAdapter keeps the current list and diffs updates with DIFF_CALLBACK, while the ItemSource
 * methods let TorrentKeyProvider turn positions into TorrentListItem keys and back. Each bound
 * TorrentViewHolder stores its item, which TouchDetailsLookup reads from the view under a touch to
 * build a SelectionItem. One highlighted current item is held in an AtomicReference; when it
 * changes, the old and new rows' indexes are passed to g.
 */
package finish.ui;

import androidx.recyclerview.widget.ListAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.DiffUtil;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.main.TorrentListItem;

import app.databinding.TorrentItemBinding;
import app.ui.listeners.ItemSource;

import org.apache.commons.io.FileUtils;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adapter for the finished-torrent list; it also serves as the ItemSource that TorrentKeyProvider
 * uses to map positions to items and back.
 */
public class TorrentListAdapter extends ListAdapter implements ItemSource {
    /**
     * Read while binding; when null, a holder's selected flag keeps whatever value it had from its
     * previous bind.
     */
    public SelectionTracker<TorrentListItem> selectionTracker;
    /**
     * Passed to each holder's bind as hasSelectionTracker, which only shows or hides the checkbox;
     * rows already on screen change only when they are bound again.
     */
    public boolean selectionEnabled;
    /**
     * The highlighted item; during binding, a row whose torrentId equals this item's torrentId
     * gets setActivated(true) on a_4. Null means no row is highlighted.
     */
    public AtomicReference<TorrentListItem> currentItem = new AtomicReference<>();
    /**
     * True only while the binding method i runs, so a setCurrentItem call made meanwhile swaps the
     * reference without calling g.
     */
    public boolean binding = false;
    public ClickListener clickListener;
    /**
     * Static, so every TouchDetailsLookup reads one shared flag, captured when the touch happens.
     */
    public static boolean selectionActive;

    public TorrentListAdapter(ClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    /**
     * Identity comes from isSameItem, so an item whose contents change keeps its row; equals
     * decides whether that row's contents count as changed.
     */
    public static final DiffUtil.ItemCallback<TorrentListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<TorrentListItem>() {
        @Override
        public boolean areItemsTheSame(TorrentListItem oldItem, TorrentListItem newItem) {
            return oldItem.isSameItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(TorrentListItem oldItem, TorrentListItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Bounds-checked so key lookups return null instead of throwing; with 3 items, positions -1
     * and 3 both give null.
     */
    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < getCurrentList().size()) {
            return getCurrentList().get(position);
        }
        return null;
    }

    /**
     * Uses List.indexOf, so matching is by equals and an absent key gives -1.
     */
    @Override
    public int positionOf(Object item) {
        return indexOfItem((TorrentListItem) item);
    }

    /**
     * Binds the row at position: it refreshes the holder's selected flag from the tracker, sets
     * a_4 activated when the row matches the current item, then calls bind. The binding flag
     * brackets the work so setCurrentItem skips its g calls meanwhile.
     */
    @Override
    public void i(RecyclerView.a0 holder, int position) {
        TorrentViewHolder torrentViewHolder = (TorrentViewHolder) holder;
        binding = true;
        Log.i("TAG", "onBindViewHolder: Refresh Adapter");
        TorrentListItem item = (TorrentListItem) getCurrentList().get(position);
        if (selectionTracker != null) {
            torrentViewHolder.selected = selectionTracker.isSelected(item);
        }
        TorrentListItem currentItem = this.currentItem.get();
        // Comparing torrentId rather than the objects keeps the highlight when the item is
        // replaced by an updated copy with the same id.
        torrentViewHolder.a_4.setActivated(currentItem != null && item.torrentId.equals(currentItem.torrentId));
        torrentViewHolder.bind(item, clickListener, selectionEnabled);
        binding = false;
    }

    @Override
    public RecyclerView.a0 k(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    /**
     * Returns -1 when no element equals the item, which includes null when the list holds no null
     * entry.
     */
    public int indexOfItem(TorrentListItem item) {
        return getCurrentList().indexOf(item);
    }

    /**
     * Swaps in the new current item and, outside a bind, calls g with the previous item's index
     * and then the new item's; an item not in the list, or null, is skipped. Example: moving from
     * the row at 2 to the row at 5 calls g(2) then g(5).
     */
    public void setCurrentItem(TorrentListItem item) {
        TorrentListItem previousItem = currentItem.getAndSet(item);
        if (!binding) {
            int index = indexOfItem(previousItem);
            if (index >= 0) {
                g(index);
            }
            if (item != null) {
                index = getCurrentList().indexOf(item);
                if (index >= 0) {
                    g(index);
                }
            }
        }
    }

    public TorrentViewHolder inflateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        TorrentItemBinding torrentItemBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.finish_result_item, parent, false);
        return new TorrentViewHolder(torrentItemBinding);
    }

    public static class TorrentViewHolder extends RecyclerView.a0 {
        public TorrentItemBinding binding;
        /**
         * Set by the adapter before bind; bind reads it to show the selected overlay and check the
         * box.
         */
        public boolean selected;
        public TorrentListItem torrent;

        public TorrentViewHolder(TorrentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the row; the size shows as a whole number in the largest unit giving at least 1,
         * each division rounding down. Example: 1,572,864 bytes divided by ONE_GB_BI gives 0, but
         * by ONE_MB_BI (1,048,576) gives 1, so the text is "1 MB".
         */
        public void bind(TorrentListItem torrent, ClickListener clickListener, boolean hasSelectionTracker) {
            binding.txtTorrentName.setText(torrent.name);

            BigInteger fileSize   = BigInteger.valueOf(torrent.totalBytes);
            BigInteger zeroValue  = BigInteger.ZERO;
            String sizeString;
            if (fileSize.divide(FileUtils.ONE_EB_BI).compareTo(zeroValue) > 0) {
                sizeString = fileSize.divide(FileUtils.ONE_EB_BI) + " EB";
            } else if (fileSize.divide(FileUtils.ONE_PB_BI).compareTo(zeroValue) > 0) {
                sizeString = fileSize.divide(FileUtils.ONE_PB_BI) + " PB";
            } else if (fileSize.divide(FileUtils.ONE_TB_BI).compareTo(zeroValue) > 0) {
                sizeString = fileSize.divide(FileUtils.ONE_TB_BI) + " TB";
            } else if (fileSize.divide(FileUtils.ONE_GB_BI).compareTo(zeroValue) > 0) {
                sizeString = fileSize.divide(FileUtils.ONE_GB_BI) + " GB";
            } else if (fileSize.divide(FileUtils.ONE_MB_BI).compareTo(zeroValue) > 0) {
                sizeString = fileSize.divide(FileUtils.ONE_MB_BI) + " MB";
            } else if (fileSize.divide(FileUtils.ONE_KB_BI).compareTo(zeroValue) > 0) {
                sizeString = fileSize.divide(FileUtils.ONE_KB_BI) + " KB";
            } else {
                // Anything under 1024, including 0, is shown as a raw byte count.
                sizeString = fileSize + " bytes";
            }
            binding.txtSize.setText(sizeString);
            if (hasSelectionTracker) {
                binding.selectionCheckBox.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout doesn't
                // shift when selection mode changes.
                binding.selectionCheckBox.setVisibility(View.INVISIBLE);
            }
            // Kept so TouchDetailsLookup can get back to the item from the view under a touch.
            this.torrent = torrent;
            if (selected) {
                binding.selectedView.setVisibility(View.VISIBLE);
                binding.selectionCheckBox.setChecked(true);
            } else {
                binding.selectedView.setVisibility(View.GONE);
                binding.selectionCheckBox.setChecked(false);
            }
            // Fresh listeners are attached on every bind because holders are reused; this click
            // listener captures this row's torrent.
            this.a_4.setOnClickListener(new TorrentClickListener(this, clickListener, torrent));
            binding.selectionCheckBox.setOnCheckedChangeListener(new SelectionCheckListener(this));
        }
    }

    /**
     * Declares no methods; the adapter only carries it through to TorrentClickListener.
     */
    public interface ClickListener {}

    /**
     * Maps a touch point to the row under it for the selection library, returning the torrent that
     * bind stored in that holder as the key.
     */
    public static class TouchDetailsLookup extends ItemDetailsLookup<TorrentListItem> {
        public final RecyclerView recyclerView;

        public TouchDetailsLookup(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * Returns null when the touch is over no child view or over a holder of another type,
         * meaning there is no item at that point.
         */
        @Override
        public ItemDetailsLookup.ItemDetails<TorrentListItem> getItemDetails(MotionEvent e) {
            View view = recyclerView.C(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.a0 viewHolder = recyclerView.L(view);
                if (viewHolder instanceof TorrentViewHolder) {
                    TorrentViewHolder torrentViewHolder = (TorrentViewHolder) viewHolder;
                    // inSelection is the static selectionActive as read at this moment, so every
                    // row built now reports the same hotspot answer.
                    return new SelectionItem(torrentViewHolder.torrent, torrentViewHolder.e(), selectionActive);
                }
            }
            return null;
        }
    }

    /**
     * Snapshot of one touch: the key is the TorrentListItem itself, and the hotspot answer was
     * fixed at construction rather than worked out from the event.
     */
    public static final class SelectionItem extends ItemDetailsLookup.ItemDetails {
        public TorrentListItem item;
        public int position;
        public boolean inSelection;

        public SelectionItem(TorrentListItem item, int position, boolean inSelection) {
            this.item = item;
            this.position = position;
            this.inSelection = inSelection;
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public Object getSelectionKey() {
            return item;
        }

        @Override
        public boolean inSelectionHotspot(MotionEvent e) {
            return inSelection;
        }
    }

    /**
     * SCOPE_MAPPED allows a key to be asked for at any position, not only visible ones; both
     * directions go through the ItemSource, so with the adapter as source an out-of-range position
     * gives a null key and an unknown key gives -1.
     */
    public static final class TorrentKeyProvider extends ItemKeyProvider {

        public ItemSource<TorrentListItem> provider;

        public TorrentKeyProvider(ItemSource<TorrentListItem> provider) {
            super(SCOPE_MAPPED);
            this.provider = provider;
        }

        @Override
        public Object getKey(int position) {
            return (TorrentListItem) provider.getItem(position);
        }

        @Override
        public int getPosition(Object key) {
            TorrentListItem torrent = (TorrentListItem) key;
            return provider.positionOf(torrent);
        }
    }
}
