/*
 * Abstract ViewDataBinding base that stores the divider view and hands the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Dialog base that keeps only the divider. The title, buttons, progress bar and other arguments
 * are accepted but not stored.
 */
public abstract class BaseTorrentListItemBinding extends ViewDataBinding {
    public final View divider;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. Of the views, only divider is kept.
     */
    public BaseTorrentListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView content, TextView summary, View divider, LinearLayout customView, TextView positiveButton, ImageButton negativeButton, TextView neutralButton, ProgressBar progressbar, TextView acceptSummarySwitch) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }
}
