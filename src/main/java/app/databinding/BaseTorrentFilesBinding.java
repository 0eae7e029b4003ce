/*
 * Abstract binding for the torrent files layout, holding the file list, total size label and
 * progress bar. It also holds a detail view model that TorrentFilesBinding assigns in setViewModel
 * and reads when it recomputes visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel;

public abstract class BaseTorrentFilesBinding extends ViewDataBinding {
    public final RecyclerView filesList;
    public final TextView filesSize;
    public final ContentLoadingProgressBar progressBar;
    public DetailTorrentViewModel viewModel;

    public BaseTorrentFilesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView filesList, TextView filesSize, ContentLoadingProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.filesList = filesList;
        this.filesSize = filesSize;
        this.progressBar = progressBar;
    }

    /**
     * Assigning the field alone triggers no view update, so implementations must also set a dirty
     * bit and request a rebind.
     */
    public abstract void setViewModel(DetailTorrentViewModel viewModel);
}
