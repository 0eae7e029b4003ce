/*
 * Binds a screen that is a ConstraintLayout holding one WebView. The constructor maps the tree
 * into two slots, slot 0 the root and slot 1 the web view, hands the web view to the base class
 * and then calls m(). The dirty flags drive no bindings, so l() only reports whether
 * executeBindings() has run since the last m().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;

public class WebViewBinding extends WebViewBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The web view's id maps to slot 1.
        sViewsWithIds.put(R.id.webView, 1);
    }
    public final ConstraintLayout mRootLayout;

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root and 1 for the web view; no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        // The root is kept here rather than in the base, and its plain tag is cleared once mapping
        // is done.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public void m() {
        synchronized(this) {
                // Only the rebind bit is set, so l() reports pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        y();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes are never recorded.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bindings, clearing the flags is all the pass does.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones; the constructor's m() sets the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
