/*
 * Holds the eleven text views of the torrent info page and the view model that a subclass binds
 * into them. The constructor passes bindingComponent, root and localFieldCount to ViewDataBinding
 * before storing the views. setViewModel is abstract, so each subclass stores the model and flags
 * its own rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Text fields of the torrent info page. All eleven are final and are assigned once in the
 * constructor, in parameter order.
 */
public abstract class DetailTorrentStateBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    /**
     * Every parameter is a TextView, so parameter order alone decides which view lands in which
     * field. A subclass must pass its bindings slots in exactly this order.
     */
    public DetailTorrentStateBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView sizeText
        , android.widget.TextView statusText
        , android.widget.TextView progressText
        , android.widget.TextView ratioText
        , android.widget.TextView uploadText
        , android.widget.TextView downloadText
        , android.widget.TextView peersText
        , android.widget.TextView seedsText
        , android.widget.TextView piecesText
        , android.widget.TextView pathText
    ) {
        // localFieldCount is the number of observed objects the subclass will register through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.progressText = progressText;
        this.ratioText = ratioText;
        this.uploadText = uploadText;
        this.downloadText = downloadText;
        this.peersText = peersText;
        this.seedsText = seedsText;
        this.piecesText = piecesText;
        this.pathText = pathText;
    }

    /**
     * An implementation must store the model in mViewModel and request a rebind.
     * DetailTorrentStateBinding does this by setting bit 0x2 before calling requestRebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel viewModel);

    /**
     * Where a field is declared does not matter: every final field below is assigned in the
     * constructor above.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView sizeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    public final android.widget.TextView progressText;
    @androidx.annotation.NonNull
    public final android.widget.TextView ratioText;
    @androidx.annotation.NonNull
    public final android.widget.TextView uploadText;
    @androidx.annotation.NonNull
    public final android.widget.TextView downloadText;
    @androidx.annotation.NonNull
    public final android.widget.TextView peersText;
    @androidx.annotation.NonNull
    public final android.widget.TextView seedsText;
    @androidx.annotation.NonNull
    public final android.widget.TextView piecesText;
    @androidx.annotation.NonNull
    public final android.widget.TextView pathText;

    /**
     * Not assigned in this base, so it stays null until a subclass sets it.
     */
    public com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel mViewModel;
}
