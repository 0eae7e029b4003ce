/*
 * Keeps the add-torrent file views in step with an AddTorrentViewModel by tracking dirty bits.
 * Setters and observed-field callbacks set bits in mDirtyFlags under the object lock, and
 * executeBindings takes and clears them, then updates only the views whose inputs changed. It
 * observes two local fields: the model's info, whose file count switches between the list and the
 * progress bar, and its mutableParams, whose freeSpace fills secondaryText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.addtorrent.AddTorrentViewModel;

import app.torrent.client.core.utils.NumberBindingAdapters;
import app.torrent.client.model.addtorrent.AddTorrentMutableParams;

/**
 * Binds the add-torrent info layout to an AddTorrentViewModel and observes the model's info and
 * mutableParams.
 */
public class AddTorrentFilesBindingImpl extends AddTorrentFilesBinding {

    /**
     * Extra map from view id to binding slot passed to mapBindings; the value is the index into
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only files_size is mapped by id here, yet the constructor reads slots 0 to 5, all below
        // the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.files_size, 5);
    }
    /**
     * The root RelativeLayout from slot 0, kept separate from container, which is the LinearLayout
     * from slot 1.
     */
    public final RelativeLayout mContainer;

    public AddTorrentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 6 slots from root, which the private constructor then
        // casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AddTorrentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two localFieldIds handled in onFieldChange: 0 for info,
        // 1 for mutableParams.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ContentLoadingProgressBar) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Each bound view's plain tag is set to null once mapped; the root instead keeps this
        // binding under the R.id.dataBinding key.
        this.recyclerView.setTag(null);
        this.secondaryText.setTag(null);
        this.progressBar.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The mDirtyFlags initializer runs right after super(...) returns, so this call replaces
        // that all-ones value with 0x10 after the view fields are set.
        m();
    }

    @Override
    public void m() {
        synchronized (this) {
            // 0x10 lies inside both the 0x15 and 0x1e masks in executeBindings(), so the first pass sets both
            // the visibilities and the free space.
            mDirtyFlags = 0x10L;
        }
        y();
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(AddTorrentViewModel ViewModel) {
        // The field is assigned outside the lock; only the dirty bit is set under it.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks, so a new view model refreshes file visibility and free space
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        y();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 are ignored and report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeMutableParams(fieldId);
        }
        return onChangeInfo(fieldId);
    }
    public final boolean onChangeInfo(int fieldId) {
        // Only fieldId 0 marks info dirty; other ids on it are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeMutableParams(int fieldId) {
        // fieldId 0 sets 0x2, and any id other than 0 and 20 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // Field 20 of mutableParams sets 0x8, which only the 0x1e mask for free space checks.
        if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once, outside the lock, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        AddTorrentViewModel model = viewModel;
        // 0 is View.VISIBLE.
        int visibility = 0;
        long freeSpace;
        int progressVisibility;
        // 0x1f is the union of the five input bits. If none is set, everything below is skipped,
        // including both view updates.
        if ((dirtyFlags & 0x1fL) != 0) {
            AddTorrentMutableParams mutableParams = null;
            // 0x15 covers info, view model and full rebind, the bits that can change the file
            // count.
            long infoDirty = dirtyFlags & 0x15L;
            int listVisibility;
            if (infoDirty != 0) {
                androidx.databinding.ObservableField info;
                if (model != null) {
                    info = model.info;
                } else {
                    info = null;
                }
                // Pointing slot 0 at the current info means the old info of a replaced view model
                // no longer reaches onChangeInfo; with null, slot 0 observes nothing.
                updateRegistration(0, info);
                TorrentMetaInfo metaInfo;
                if (info != null) {
                    metaInfo = (TorrentMetaInfo) info.get();
                } else {
                    metaInfo = null;
                }
                int noFiles;
                // A null info, a null metaInfo or a fileCount of 0 all count as no files. For
                // example fileCount 3 leaves recyclerView and container VISIBLE and hides the
                // progress bar; fileCount 0 does the reverse.
                if ((metaInfo != null ? metaInfo.fileCount : 0) == 0) {
                    noFiles = 1;
                } else {
                    noFiles = 0;
                }
                if (infoDirty != 0) {
                    long conditionFlags;
                    long branchFlags;
                    if (noFiles != 0) {
                        conditionFlags = dirtyFlags | 0x40L;
                        branchFlags = 0x100L;
                    } else {
                        conditionFlags = dirtyFlags | 0x20L;
                        branchFlags = 0x80L;
                    }
                    dirtyFlags = conditionFlags | branchFlags;
                }
                // Progress is shown while there are no files yet, the list and its header otherwise
                int emptyVisibility = noFiles != 0 ? View.VISIBLE : View.GONE;
                if (noFiles != 0) {
                    visibility = View.GONE;
                }
                // Trace for fileCount 0: emptyVisibility is VISIBLE and visibility is GONE, so
                // listVisibility is GONE. Later, progressVisibility takes VISIBLE and visibility
                // takes GONE.
                listVisibility = visibility;
                visibility = emptyVisibility;
            } else {
                // This value is never applied, because without info bits the 0x15 visibility block
                // below does not run.
                listVisibility = 0;
            }
            // 0x1e covers mutableParams, view model, field 20 and full rebind. Free space falls
            // back to 0 when the view model or its mutableParams is null.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (model != null) {
                    mutableParams = model.mutableParams;
                }
                // Slot 1 follows the model's current mutableParams, so field 20 changes on it
                // arrive through onChangeMutableParams.
                updateRegistration(1, mutableParams);
                if (mutableParams != null) {
                    freeSpace = mutableParams.freeSpace;
                } else {
                    freeSpace = 0L;
                }
            } else {
                // This 0 is never shown, because the free-space update below needs the same 0x1e
                // bits.
                freeSpace = 0L;
            }
            progressVisibility = visibility;
            visibility = listVisibility;
        } else {
            freeSpace = 0L;
            // Placeholder only; no view update runs on this branch.
            progressVisibility = 0;
        }
        // Views are only touched when their inputs changed, so a change to mutableParams alone
        // leaves visibility as it is.
        if ((dirtyFlags & 0x15L) != 0) {
            this.recyclerView.setVisibility(visibility);
            this.progressBar.setVisibility(progressVisibility);
            this.container.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextView view = this.secondaryText;
            // Passes the raw freeSpace value with the free_space string resource, and
            // NumberBindingAdapters does the formatting.
            NumberBindingAdapters.setFreeSpace(view, freeSpace, view.getResources().getString(R.string.free_space));
        }
    }

    // Dirty bits: 0x1 info, 0x2 mutableParams, 0x4 view model, 0x8 mutableParams field 20, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
