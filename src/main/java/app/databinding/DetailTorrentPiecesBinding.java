/*
 * Shows a torrent's piece progress from DetailTorrentViewModel.info. It builds a summary line from
 * the downloaded piece count, the total pieces and the piece length. Whether the piece count is
 * zero decides if the progress bar or the info container is shown. setViewModel, the info
 * observable in slot 0 and m() each set bits in dirtyFlags, and executeBindings() takes those bits
 * and updates only the views their masks cover. The scroll view's bottom padding is set only on
 * the pass that follows m().
 */
package app.databinding;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.AdvancedTorrentInfo;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel;
import app.torrent.client.model.detailtorrent.DetailTorrentInfo;

public class DetailTorrentPiecesBinding extends DetailTorrentPiecesBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // piece_map becomes slot 4; slots 0 to 3 are the scroll view root, the summary text, the
        // progress bar and the info container, in a five-entry array.
        sViewsWithIds.put(R.id.piece_map, 4);
    }
    /**
     * Bits 0x1, 0x4 and 0x8 stand for changes to info fields 0, 1 and 9; 0x2 is a new view model
     * and 0x10 comes from m(). The field starts at -1 until the constructor's m() sets it to 0x10.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout infoContainer;

    public DetailTorrentPiecesBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DetailTorrentPiecesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, which holds viewModel.info and is the only case in onFieldChange().
        super(bindingComponent, root, 1
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (com.belvodor.downloader.ui.detailtorrent.pages.pieces.PiecesView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.progressBar.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.scrollView.setTag(null);
        this.piecesSummary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    /**
     * Bit 0x2 lies inside both 0x1f and 0x1b, so a new model rebuilds the summary and also redoes
     * the progress bar and info container visibility.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        y();
    }

    /**
     * Maps info's field ids to bits: 0 to 0x1, 1 to 0x4 and 9 to 0x8; any other id returns false
     * and marks nothing.
     */
    public final boolean onChangeModelField(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 9 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * For example, when info field 1 changes (0x4), 0x4 & 0x1f is non-zero, so info is reread and
     * the summary text is rebuilt and set. Because 0x4 & 0x1b is zero, the progress bar and the
     * info container keep their current visibility.
     */
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        AdvancedTorrentInfo field = null;
        DetailTorrentViewModel viewModel = mViewModel;
        DetailTorrentInfo viewModelInfo = null;
        TorrentMetaInfo status = null;
        int fieldDownloadedPieces = 0;
        int dataStatusNumPieces = 0;
        int dataStatusPieceLength = 0;
        boolean dataStatusNumPiecesEq0 = false;
        int dataStatusNumPiecesEq0ViewVISIBLEViewGONE = 0;
        int dataStatusNumPiecesEq0ViewGONEViewVISIBLE = 0;
        java.lang.String piecesSummaryText = null;

        if ((dirtyFlagsLocal & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Puts viewModelInfo in slot 0, so its changes return through onFieldChange case 0
                // to onChangeModelField().
                updateRegistration(0, viewModelInfo);


                // With no model or no info, every count stays 0, so numPieces == 0 shows the
                // progress bar and the summary is built from zeros.
                if (viewModelInfo != null) {
                    field = viewModelInfo.advancedInfo;
                    status = viewModelInfo.metaInfo;
                }


                if (field != null) {
                    // read viewModel.info.advancedInfo.downloadedPieces
                    fieldDownloadedPieces = field.downloadedPieces;
                }
                if (status != null) {
                    // read viewModel.info.metaInfo.numPieces
                    dataStatusNumPieces = status.numPieces;
                    // read viewModel.info.metaInfo.pieceLength
                    dataStatusPieceLength = status.pieceLength;
                }
            if ((dirtyFlagsLocal & 0x1bL) != 0) {

                    // read viewModel.info.metaInfo.numPieces == 0
                    dataStatusNumPiecesEq0 = (dataStatusNumPieces) == (0);
                    if((dirtyFlagsLocal & 0x1bL) != 0) {
                        if(dataStatusNumPiecesEq0) {
                                dirtyFlagsLocal |= 0x40L;
                                dirtyFlagsLocal |= 0x100L;
                        }
                        else {
                                dirtyFlagsLocal |= 0x20L;
                                dirtyFlagsLocal |= 0x80L;
                        }
                    }


                    // no pieces yet: show the progress bar instead of the piece info
                    dataStatusNumPiecesEq0ViewVISIBLEViewGONE = ((dataStatusNumPiecesEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    dataStatusNumPiecesEq0ViewGONEViewVISIBLE = ((dataStatusNumPiecesEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The template gets the downloaded pieces, the total pieces and the piece length as a
            // readable size; for example, 12 of 40 pieces of 262144 bytes fill it with 12, 40 and
            // the formatted size of 262144.
            Context context = getRoot().getContext();
            java.lang.String pieceLengthText = Formatter.formatFileSize(context, dataStatusPieceLength);
            piecesSummaryText = context.getString(R.string.torrent_pieces_template, Integer.valueOf(fieldDownloadedPieces), Integer.valueOf(dataStatusNumPieces), pieceLengthText);
        }
        if ((dirtyFlagsLocal & 0x1bL) != 0) {

            this.progressBar.setVisibility(dataStatusNumPiecesEq0ViewGONEViewVISIBLE);
            this.infoContainer.setVisibility(dataStatusNumPiecesEq0ViewVISIBLEViewGONE);
        }
        // Only bit 0x10 reaches this block, and only m() sets that bit, so the padding is applied
        // on the first pass after construction and not on data changes.
        if ((dirtyFlagsLocal & 0x10L) != 0) {

            // offset by the FAB size plus its margin
            final float _com_belvodor_downloader_scrollView_paddingBottom = this.scrollView.getResources().getDimension(R.dimen.fab_size);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.scrollView,

                _com_belvodor_downloader_scrollView_paddingBottom + scrollView.getResources().getDimension(R.dimen.fab_margin)
            );
        }
        if ((dirtyFlagsLocal & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.piecesSummary, piecesSummaryText);
        }
    }

    /**
     * Returns true while any bit from setViewModel, a field change or m() is still waiting for
     * executeBindings().
     */
    @Override
    public boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites pending bits with 0x10, which lies in every mask that executeBindings() uses, so
     * the next pass redoes all views; it then calls y().
     */
    @Override
    public void m() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        y();
    }

    /**
     * Only slot 0 is ever registered; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int lastBinding, @androidx.annotation.Nullable Object observable, int fieldId) {
        switch (lastBinding) {
            case 0 :
                return onChangeModelField(fieldId);
        }
        return false;
    }
}
