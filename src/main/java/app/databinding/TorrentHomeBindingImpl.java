/*
 * Maps six view ids to slots 1 through 6 of a 7-slot array, with the root constraint layout in
 * slot 0. It hands slots 1 to 6 to TorrentHomeBinding in its parameter order. No values are bound,
 * so the flags only mark a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.RoundedCornerImageView;

public class TorrentHomeBindingImpl extends TorrentHomeBinding {
    /**
     * linearTorrentDownload (slot 6) becomes downloadIcon and linearTorrentSearch (slot 5) becomes
     * searchIcon. The constructor casts both to ImageView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public TorrentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private TorrentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (RoundedCornerImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[5]);
        this.dirtyFlags = -1;
        // Slot 0 is the root and is kept here because the superclass has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    static {
        viewIdMap.put(R.id.linearTopLayout, 1);
        viewIdMap.put(R.id.adContainer, 2);
        viewIdMap.put(R.id.bodyTopBanner, 3);
        viewIdMap.put(R.id.linearNativeAdContainer, 4);
        viewIdMap.put(R.id.linearTorrentSearch, 5);
        viewIdMap.put(R.id.linearTorrentDownload, 6);
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void m() {
        synchronized (this) {
            // Bit 1 only marks a pending pass; executeBindings() binds no values.
            this.dirtyFlags = 1;
        }
        y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Only clears the flags, so l() returns false until m() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
