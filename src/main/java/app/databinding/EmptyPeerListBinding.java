/*
 * Binds the peer list layout. The constructor takes the RelativeLayout root, the EmptyRecyclerView
 * and the empty_view_peer_list text view from the inflated root and attaches itself to it. It
 * observes nothing, so the only dirty bit is 0x1, set by m(). executeBindings() uses that bit to
 * set the recycler view's bottom padding from two dimension resources.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

public class EmptyPeerListBinding extends EmptyListBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The empty view is found by id into slot 2; slots 0 and 1 are the root and the recycler
        // view, for three entries in all.
        sViewsWithIds.put(R.id.empty_view_peer_list, 2);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout container;

    public EmptyPeerListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyPeerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.belvodor.downloader.customviews.EmptyRecyclerView) bindings[1]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public boolean onFieldChange(int variableId, @androidx.annotation.Nullable Object variable, int bindingComponentLayoutId) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 0x1 is set only by m(), so the padding is applied on the first pass after
        // construction and not again unless m() runs.
        if ((dirtyFlagsLocal & 0x1L) != 0) {

                // offset by the FAB size plus its margin
                final float _com_belvodor_downloader_recyclerView_paddingBottom = this.recyclerView.getResources().getDimension(R.dimen.fab_size);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView,

                    _com_belvodor_downloader_recyclerView_paddingBottom + recyclerView.getResources().getDimension(R.dimen.fab_margin)
                );
        }
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        y();
    }
}
