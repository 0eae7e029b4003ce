/*
 * Abstract base for a file row binding that keeps five views: icon, name, progress bar, status
 * text and a checkbox stored as mPriority, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileItemBindingBase extends ViewDataBinding {

    /**
     * The subclass passes views already cast from its mapped slot array; this constructor forwards
     * the first three arguments to ViewDataBinding and stores the views.
     */
    public FileItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView name
        , CheckBox priority
        , ProgressBar progress
        , TextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = icon;
        this.mName = name;
        this.mPriority = priority;
        this.mProgress = progress;
        this.mStatus = status;
    }

    public final ImageView mIcon;
    public final TextView mName;
    public final CheckBox mPriority;
    public final ProgressBar mProgress;
    public final TextView mStatus;

}
