/*
 * Exposes the header text, the two dividers, the expandable layout and the expansion header of a
 * collapsible comment section. It also holds the comment string that the implementation binds into
 * the header text. Callers set that string through setComment(), which
 * ExpandableCommentBindingImpl implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.customviews.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableCommentBinding extends ViewDataBinding {
    public final TextView headerText;
    public final View dividerTop;
    public final View dividerBottom;
    public final ExpandableLayout expandableLayout;
    public final ExpansionHeader expansionHeader;

    /**
     * Last value passed to setComment(), read during each binding pass.
     */
    public String comment;

    /**
     * Views arrive in a fixed order. The divider parameters are both plain View, so swapping them
     * in the subclass casts would still compile.
     */
    public ExpandableCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextInputEditText comment, TextView headerText, View dividerTop_, View dividerBottom_,
                                       ExpandableLayout expandableLayout_, ExpansionHeader expansionHeader_,
                                       TextInputLayout layoutComment) {
        super(_bindingComponent, _root, _localFieldCount);

        this.headerText = headerText;
        this.dividerTop = dividerTop_;
        this.dividerBottom = dividerBottom_;
        this.expandableLayout = expandableLayout_;
        this.expansionHeader = expansionHeader_;
    }

    /**
     * Implementations store the value and mark the comment dirty, so the next binding pass copies
     * it into the header text.
     */
    public abstract void setComment(String comment);
}
