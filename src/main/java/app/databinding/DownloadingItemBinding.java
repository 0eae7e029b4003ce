/*
 * Binds a row of the downloading list whose root is a ConstraintLayout. The public constructor
 * uses mapBindings and sViewsWithIds to gather thirteen views. The private constructor passes
 * twelve of them to BaseTorrentItemBinding in that class's parameter order, keeps the root, stores
 * this binding on the root view and marks it dirty. dirtyFlags is the only mutable state, and
 * every read and write of it happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belvodor.downloader.R;

/**
 * Torrent row binding without expressions. executeBindings only clears the flag, so
 * hasPendingBindings turns false after one pass.
 */
public class DownloadingItemBinding extends BaseTorrentItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve ids on slots 1 to 12, plus the root in slot 0, give the size 13 passed to
        // mapBindings. Slot 2, imgProgressBg, is passed to the base but not kept there.
        sViewsWithIds.put(R.id.selectedView, 1);
        sViewsWithIds.put(R.id.imgProgressBg, 2);
        sViewsWithIds.put(R.id.circular_progress, 3);
        sViewsWithIds.put(R.id.progressText, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.pause, 7);
        sViewsWithIds.put(R.id.selectionCheckBox, 8);
        sViewsWithIds.put(R.id.downloadSize, 9);
        sViewsWithIds.put(R.id.imgClock, 10);
        sViewsWithIds.put(R.id.txtEstimateTime, 11);
        sViewsWithIds.put(R.id.download_upload_speed, 12);
    }

    public final ConstraintLayout rootLayout;

    // it is used to drive the rebinding in each run.
    public long dirtyFlags = -1L;

    public DownloadingItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot plus one, and it must grow whenever an id with a higher slot is
        // added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DownloadingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base parameter order. A wrong slot throws
        // ClassCastException at inflation, or quietly wires the wrong view when both are
        // TextViews.
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (TextView) bindings[9], (TextView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[2], (TextView) bindings[5], (ImageButton) bindings[7], (TextView) bindings[4], (View) bindings[1], (CheckBox) bindings[8], (TextView) bindings[6], (TextView) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, because the binding is kept under the separate
        // R.id.dataBinding key on the next line.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty only after every view field and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit is enough. With no expressions, any nonzero value simply means one pass
            // is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // The read happens inside the lock because dirtyFlags is a long. Without a lock,
                // Java does not guarantee that reads and writes of a long are atomic.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
