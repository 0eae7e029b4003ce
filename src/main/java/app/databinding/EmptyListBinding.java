/*
 * Exposes a list and an empty-list text view as public final fields, which EmptyListBindingImpl
 * supplies in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.customviews.EmptyRecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    public final TextView emptyListView;
    public final EmptyRecyclerView tagsList;

    public EmptyListBinding(Object obj, View view, int i, TextView textView, EmptyRecyclerView emptyRecyclerView) {
        super(obj, view, i);
        this.emptyListView = textView;
        this.tagsList = emptyRecyclerView;
    }
}
