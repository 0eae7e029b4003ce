/*
 * Finds the three views of the agreement layout and places them in a 3-slot array by id. It passes
 * the checkbox and the button to AgreementBinding and keeps the root itself. No values are bound,
 * so the dirty flags only record that a pass is pending, and executeBindings() just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.belvodor.downloader.R;

public class AgreementBindingImpl extends AgreementBinding {
    /**
     * Slot 0 is the root and has no entry. The checkbox takes slot 1 and the button slot 2, which
     * matches the casts in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public AgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private AgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (CheckBox) bindings[1]);
        this.dirtyFlags = -1;
        // The root is slot 0 and is kept here because AgreementBinding has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    static {
        viewIdMap.put(R.id.checkboxAgree, 1);
        viewIdMap.put(R.id.buttonContinue, 2);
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
        // Always false, because the layout has no observed fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
