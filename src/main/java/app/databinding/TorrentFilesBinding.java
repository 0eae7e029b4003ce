/*
 * Concrete binding for the torrent files layout. It shows either the file list or the progress
 * bar, depending on whether the view model's torrent metadata reports any files, and sets the
 * list's bottom padding from two dimension resources. Changes arrive as bits in dirtyFlags from
 * setViewModel, invalidateAll and, through onFieldChange, the observed viewModel.info object.
 * executeBindings snapshots and clears those bits under the lock, then updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel;

import app.torrent.client.model.detailtorrent.DetailTorrentInfo;

public class TorrentFilesBinding extends BaseTorrentFilesBinding {

    /**
     * Only files_size is found by id, at slot 3. mapBindings fills slots 0 to 2 from the layout,
     * and the constructor casts them to the root layout, the progress bar and the file list.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.files_size, 3);
    }

    public final RelativeLayout rootLayout;

    // it is used to drive the rebinding in each run.
    public long dirtyFlags = -1L;

    public TorrentFilesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TorrentFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because local field 0 is viewModel.info, which executeBindings
        // registers.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (TextView) bindings[3], (ContentLoadingProgressBar) bindings[1]);
        this.filesList.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DetailTorrentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model. It falls inside the 0xf mask, so the next pass
            // recomputes visibility but skips the padding block.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone lies inside the 0xf mask, so the pass after this call updates both
            // visibility and padding. The constructor calls this method, which replaces the -1
            // initial value.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelInfo(fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true tells ViewDataBinding to request a rebind. Field id 0 sets 0x1 and property
     * id 9 sets 0x4, both inside the 0xf mask; any other id returns false and schedules nothing.
     */
    public final boolean onChangeViewModelInfo(int fieldId) {
        // 0 means every property of viewModel.info changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading the flags and zeroing them in one locked step means a change arriving mid-pass
        // sets fresh bits for a later pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyFilesAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int viewModelHasOldFilesAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        DetailTorrentInfo viewModelInfo = null;
        float filesListFabSize = 0f;
        float filesListFabMarginFabSize = 0f;
        TorrentMetaInfo viewModelInfoMetaInfo = null;
        int viewModelInfoMetaInfoFileCount = 0;
        boolean viewModelInfoMetaInfoFileCountInt0 = false;
        DetailTorrentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                // Each link in viewModel.info.metaInfo.fileCount is null-checked, and a missing
                // link leaves fileCount at 0. A null view model is therefore treated as having no
                // files: the list is GONE and the progress bar VISIBLE.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Moves the change listener for local field 0 onto the current info object. If the
                // model's info reference changes, the new object is observed only after a pass
                // re-registers it.
                updateRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.metaInfo
                    viewModelInfoMetaInfo = viewModelInfo.metaInfo;
                }


                if (viewModelInfoMetaInfo != null) {
                    // read viewModel.info.metaInfo.fileCount
                    viewModelInfoMetaInfoFileCount = viewModelInfoMetaInfo.fileCount;
                }


                // read viewModel.info.metaInfo.fileCount == 0
                viewModelInfoMetaInfoFileCountInt0 = (viewModelInfoMetaInfoFileCount) == (0);
            // Bits 0x10 to 0x80 record which branch was taken only in this local copy; they are
            // never written back to the field.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelInfoMetaInfoFileCountInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.info.metaInfo.fileCount == 0 ? View.GONE : View.VISIBLE
                viewModelEmptyFilesAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelInfoMetaInfoFileCountInt0) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.info.metaInfo.fileCount == 0 ? View.VISIBLE : View.GONE
                viewModelHasOldFilesAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelInfoMetaInfoFileCountInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Among this class's methods, only invalidateAll sets 0x8, so only that path rereads the
        // resources. getDimension returns pixels, so the padding is the pixel sum of fab_margin
        // and fab_size.
        if ((dirtyFlags & 0x8L) != 0) {

                // read filesList.getResources().getDimension(R.dimen.fab_size)
                filesListFabSize = filesList.getResources().getDimension(R.dimen.fab_size);


                // read filesList.getResources().getDimension(R.dimen.fab_margin) + filesList.getResources().getDimension(R.dimen.fab_size)
                filesListFabMarginFabSize = filesList.getResources().getDimension(R.dimen.fab_margin) + filesListFabSize;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: fileCount 5 makes the list VISIBLE and the progress bar GONE; fileCount 0
            // gives the reverse.
            this.filesList.setVisibility(viewModelEmptyFilesAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.progressBar.setVisibility(viewModelHasOldFilesAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.filesList, filesListFabMarginFabSize);
        }
    }

}
