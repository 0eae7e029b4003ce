/*
 * Holds the four views of the torrent pieces page and the view model that a subclass binds them
 * from. The constructor only stores the views it is given, so the argument order a subclass uses
 * decides which view lands in which field. localFieldCount is passed unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the torrent pieces page: a loading bar, the piece map, the scroll container and a
 * summary line.
 */
public abstract class DetailTorrentPiecesBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @androidx.annotation.NonNull
    public final com.belvodor.downloader.ui.detailtorrent.pages.pieces.PiecesView piecesView;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView piecesSummary;

    public DetailTorrentPiecesBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , com.belvodor.downloader.ui.detailtorrent.pages.pieces.PiecesView piecesView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView piecesSummary
    ) {
        // localFieldCount sets how many observable objects the subclass can track through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.piecesView = piecesView;
        this.scrollView = scrollView;
        this.piecesSummary = piecesSummary;
    }

    /**
     * The subclass stores the model in mViewModel, which its executeBindings() reads.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel viewModel);

    /**
     * May be null. The subclass then shows the loading bar and zero counts.
     */
    public com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel mViewModel;
}
