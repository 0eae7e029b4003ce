/*
 * Base binding that stores an EmptyRecyclerView and a TextView for a list layout, after handing
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.customviews.EmptyRecyclerView;

public abstract class AbstractEmptyListBinding extends ViewDataBinding {
	public final TextView emptyView;
	public final EmptyRecyclerView recyclerView;

	public AbstractEmptyListBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyView, EmptyRecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.emptyView = emptyView;
		this.recyclerView = recyclerView;
	}
}
