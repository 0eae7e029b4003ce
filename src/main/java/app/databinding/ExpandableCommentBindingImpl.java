/*
 * Binds a single string into the header text of a collapsible comment section. setComment() stores
 * the value and sets bit 1, and m() resets the flags to bit 2. executeBindings() copies and clears
 * the flags under the lock, then writes the stored comment to the header text when either bit is
 * set. The view ids fill slots 2 through 7 of an 8-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandableCommentBindingImpl extends ExpandableCommentBinding {
    /**
     * Slot 0 (the root) and slot 1 (the header text) have no id entries. The header text is the
     * only view this class writes to.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public ExpandableCommentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, viewIdMap));
    }

    private ExpandableCommentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextInputEditText) bindings[7], (TextView) bindings[1], (View) bindings[4], (View) bindings[5], (ExpandableLayout) bindings[3], (ExpansionHeader) bindings[2], (TextInputLayout) bindings[6]);
        this.dirtyFlags = -1;
        this.headerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    static {
        viewIdMap.put(R.id.expansion_header, 2);
        viewIdMap.put(R.id.expandable_layout, 3);
        viewIdMap.put(R.id.divider1, 4);
        viewIdMap.put(R.id.divider2, 5);
        viewIdMap.put(R.id.layout_comment, 6);
        viewIdMap.put(R.id.comment, 7);
    }

    @Override // app.databinding.ExpandableCommentBinding
    public void setComment(String _comment) {
        // Stored before the flag is raised, so a pass that sees the bit reads the new value.
        this.comment = _comment;
        synchronized (this) {
            // Bit 1 marks the comment as changed. executeBindings() tests mask 3, so either this bit or bit 2
            // from m() rebinds the text.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.y();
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
            // Replaces any pending bits with bit 2 alone, which executeBindings() still reads through mask 3.
            this.dirtyFlags = 2;
        }
        y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared. A setComment() that lands between the two steps sets
        // bit 1 again, so the next pass rebinds it.
        String comment3 = this.comment;
        // Example: after setComment("x") and then m(), the flags are 2, since m() overwrites them.
        // 2 & 3 is 2, so "x" is still written.
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.headerText, comment3);
        }
    }
}
