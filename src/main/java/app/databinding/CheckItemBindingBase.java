/*
 * Abstract binding base for a checkable list row that keeps four row views: an icon, a title, a
 * checkbox and a subtitle, each fixed once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBindingBase extends ViewDataBinding {

    /**
     * The views arrive already found by a subclass; this constructor forwards the first three
     * arguments to ViewDataBinding and only stores the rest.
     */
    public CheckItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
        , CheckBox checkBox
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = icon;
        this.mTitle = title;
        this.mCheckBox = checkBox;
        this.mSubtitle = subtitle;
    }

    public final ImageView mIcon;
    public final TextView mTitle;
    public final CheckBox mCheckBox;
    public final TextView mSubtitle;

}
