/*
 * Binds a torrent list row whose root is a LinearLayout. The public constructor collects eleven
 * views with mapBindings and sViewsWithIds. The private constructor casts slots 1 to 10 into
 * BaseTorrentListItemBinding's parameter order, keeps the root and stores itself on the root view.
 * dirtyFlags is the shared state: m() sets it to 1, l() reports whether it is nonzero and
 * executeBindings() clears it, each under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

/**
 * Binding for a layout with no variables. It only exposes its views, so executeBindings() has nothing to push
 * and just clears the dirty state.
 */
public class TorrentListItemBinding extends BaseTorrentListItemBinding {

    /**
     * Maps view ids to their slot in the bindings array. Slot 0 is the root layout and is not
     * listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers are the indexes the private constructor reads. Slot 3 (info) is cast
        // to LinearLayout, slot 5 (progress) to ProgressBar and slot 2 (pause) to ImageButton.
        sViewsWithIds.put(R.id.indicator_cur_open_torrent, 1);
        sViewsWithIds.put(R.id.pause, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.download_upload_speed, 7);
        sViewsWithIds.put(R.id.download_counter, 8);
        sViewsWithIds.put(R.id.peers, 9);
        sViewsWithIds.put(R.id.error, 10);
    }
    /**
     * Starts with every bit set. The constructor's m() call replaces it with 1.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public TorrentListItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eleven slots, 0 through 10, one for each view the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TorrentListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; slot 8, download_counter,
        // comes first. Swapping two TextView slots would not fail at runtime, but it would wire
        // the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, because the binding is kept separately under
        // R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so that every view field is assigned before the binding is marked dirty.
        m();
    }

    @Override
    public boolean onFieldChange(int variableId, @androidx.annotation.Nullable Object variable, int bindingComponentLayoutId) {
        // No observable fields are registered (the count passed above is 0), so a change never
        // triggers a rebind.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean, and
            // l() then returns false.
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        // Called after the lock is released, so y() does not run while this object is locked.
        y();
    }

}
