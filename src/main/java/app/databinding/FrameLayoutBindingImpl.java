/*
 * Binds a layout made of a single frame layout. mapBindings fills a one-slot array with no id map,
 * and the root is kept as frameLayout. The dirty flags only record a pending pass, because
 * executeBindings() binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.belvodor.downloader.R;

public class FrameLayoutBindingImpl extends FrameBinding {
    public long dirtyFlags;
    public final FrameLayout frameLayout;

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // With size 1 and no id map, slot 0 holds the root, which is taken here as the frame
        // layout.
        this.frameLayout = (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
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
            // Bit 1 marks a pending pass, which executeBindings() clears without binding values.
            this.dirtyFlags = 1;
        }
        y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
