/*
 * Concrete binding for a peer row rooted in a LinearLayout. The constructor maps the row into nine
 * slots by view id, passes slots 1 to 8 to the ProgressInfoBinding constructor, keeps slot 0 as
 * the root and then calls m(). No fields are observed, so the flags only track that a rebind was
 * asked for, and executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

public class PeerItemBinding extends ProgressInfoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Values are slot numbers; the row root takes slot 0 and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ip, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.port, 3);
        sViewsWithIds.put(R.id.relevance, 4);
        sViewsWithIds.put(R.id.connection_type, 5);
        sViewsWithIds.put(R.id.up_down_speed, 6);
        sViewsWithIds.put(R.id.client, 7);
        sViewsWithIds.put(R.id.total_download_upload, 8);
    }
    public final LinearLayout mRootLayout;

    public PeerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PeerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order, starting with client (7) and connection_type (5).
        // All but the progress bar are TextViews, so a misordered slot would compile and bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public void m() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and only 0x1 remains.
                mDirtyFlags = 0x1L;
        }
        y();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change, since no observable is bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero so l() turns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first; m() overwrites the value with 0x1 in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
