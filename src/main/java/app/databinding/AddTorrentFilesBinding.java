/*
 * Holds the views of the add-torrent file list layout and the view model they display. A subclass
 * finds the views and passes them to the constructor, which hands the first three arguments to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.ui.addtorrent.AddTorrentViewModel;

/**
 * All five views passed in are stored. viewModel stays unset until setViewModel in the
 * implementation assigns it.
 */
public abstract class AddTorrentFilesBinding extends ViewDataBinding {

    /**
     * Public and non-final, so assigning it directly skips the dirty marking that setViewModel
     * does in the implementation.
     */
    public AddTorrentViewModel viewModel;
    public final LinearLayout container;
    public final ContentLoadingProgressBar progressBar;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: recyclerView comes first and container last.
     * Callers must pass views in this order.
     */
    public AddTorrentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView primaryText
        , TextView secondaryText
        , ContentLoadingProgressBar progressBar
        , LinearLayout container
    ) {
        // _localFieldCount sets how many observed local fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.recyclerView = recyclerView;
    }

    /**
     * The shown implementation stores the model, sets its dirty bit and notifies property
     * listeners.
     */
    public abstract void setViewModel(AddTorrentViewModel viewModel);

}
