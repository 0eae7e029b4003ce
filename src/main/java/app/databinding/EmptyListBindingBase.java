/*
 * Holds a TextView and an EmptyRecyclerView for the list bindings that extend it; the constructor
 * gives localFieldCount to ViewDataBinding and stores both views as passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyView;
    @androidx.annotation.NonNull
    public final com.belvodor.downloader.customviews.EmptyRecyclerView recyclerView;

    public EmptyListBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView emptyView
        , com.belvodor.downloader.customviews.EmptyRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
