/*
 * Binds a list row layout with no data expressions. Ten views that have ids go to slots 1 to 10
 * and are passed to TorrentItemBinding by position, while the root ConstraintLayout from slot 0 is
 * kept here. Only mDirtyFlags changes over time: invalidateAll sets it and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.belvodor.downloader.R;

public class TorrentItemBindingImpl extends TorrentItemBinding  {

    /**
     * Gives each view id its slot. The view with id view takes slot 6 and ends up in the field
     * named view.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.selectedView, 1);
        viewsWithIds.put(R.id.appStoreImage, 2);
        viewsWithIds.put(R.id.txtTorrentName, 3);
        viewsWithIds.put(R.id.txtSize, 4);
        viewsWithIds.put(R.id.txtSeeds, 5);
        viewsWithIds.put(R.id.view, 6);
        viewsWithIds.put(R.id.txtLeeches, 7);
        viewsWithIds.put(R.id.txtCreatedDate, 8);
        viewsWithIds.put(R.id.imgDownload, 9);
        viewsWithIds.put(R.id.selectionCheckBox, 10);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TorrentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 slots are the root at slot 0 plus the ten views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }
    private TorrentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot numbers. For example, slot
        // 3 (txtTorrentName) is the ninth argument and slot 1 (selectedView) the third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings is true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
