/*
 * Binds a LinearLayout that holds URL, status and message texts. The constructor takes all four
 * views from the inflated root and attaches itself to it. With no observed slots, onFieldChange()
 * always returns false, and dirtyFlags only marks a pending pass that executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

/**
 * Binding with no variables for the URL, status and message texts. executeBindings() sets no view values.
 */
public class UrlStatusMessageBinding extends ThreeTextBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // url, status and message are found by id into slots 1, 2 and 3; slot 0 is the root, for
        // four entries in all.
        sViewsWithIds.put(R.id.url, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    /**
     * Starts at -1; the constructor's m() call sets it to 1 and executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public UrlStatusMessageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UrlStatusMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes message, status, url in that order, so the slots are passed reversed:
        // bindings[3] for message, bindings[2] for status and bindings[1] for url.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized(this) {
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
        y();
    }

}
