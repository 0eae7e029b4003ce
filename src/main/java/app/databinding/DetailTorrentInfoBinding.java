/*
 * Fills the torrent detail views from a DetailTorrentViewModel, driven by a bit mask of dirty
 * flags. Property changes on the observed params (local field 0) and info (local field 1) reach
 * onFieldChange, which ORs one bit per property into mDirtyFlags. setViewModel and invalidateAll
 * set their own bits and request a rebind. executeBindings then takes and clears the mask under
 * the lock, reads only the values whose masks meet it, and writes each group of views under the
 * same mask. The private checkbox closes a loop: its listener writes into the params and fires id
 * 16, which marks 0x10 for the next pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.torrent.client.core.utils.NumberBindingAdapters;
import app.torrent.client.model.detailtorrent.DetailTorrentInfo;
import app.torrent.client.model.detailtorrent.DetailTorrentMutableParams;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.Priority;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.entity.Torrent;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel;
import com.belvodor.downloader.ui.tag.TorrentTagsList;

/**
 * Binds the torrent detail screen. Only the name and the private flag come from mutable params;
 * everything else is read-only data from DetailTorrentInfo.
 */
public class DetailTorrentInfoBinding extends BaseTorrentInfoBinding {

    /**
     * Binding slots 15 to 21 are found by view id. The lower slots come from binding tags that the
     * constructor clears.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The numbers are slot indexes into the 22-slot array that mapBindings fills. The
        // constructor casts each slot to the view type it expects, so moving an id to another slot
        // means changing both places.
        VIEW_ID_MAP.put(R.id.edit_name_button, 15);
        VIEW_ID_MAP.put(R.id.folder_chooser_button, 16);
        VIEW_ID_MAP.put(R.id.tags_list, 17);
        VIEW_ID_MAP.put(R.id.layout_torrent_size_and_count, 18);
        VIEW_ID_MAP.put(R.id.layout_torrent_added, 19);
        VIEW_ID_MAP.put(R.id.header_comment, 20);
        VIEW_ID_MAP.put(R.id.header_torrent_created_in_program, 21);
    }

    /**
     * This is the scroll view in slot 0, the layout root. executeBindings gives it its bottom
     * padding on a full rebind.
     */
    public final NestedScrollView rootLayout;

    /**
     * Writes the checkbox back to isPrivate. Id 16 must match case 16 in onParamsChanged (flag
     * 0x10). Nothing is written while no view model or params are set.
     */
    public InverseBindingListener privateCheckAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The listener is attached only in the 0x400 branch of executeBindings, so this runs
            // only after a full rebind has taken place.
            boolean isCheckBoxChecked = DetailTorrentInfoBinding.this.privateCheck.isChecked();
            DetailTorrentViewModel viewModel = DetailTorrentInfoBinding.this.viewModel;
            if (viewModel != null) {
                DetailTorrentMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.isPrivate = isCheckBoxChecked;
                    // Firing id 16 makes onParamsChanged set 0x10, so the next pass re-reads
                    // isPrivate and passes the same value back to setChecked.
                    mutableParams.notifyPropertyChanged(16);
                }
            }
        }
    };

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x400.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and gathers the views into a 22-slot array, using
     * VIEW_ID_MAP for the ids and binding tags for the rest.
     */
    public DetailTorrentInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 22, null, VIEW_ID_MAP));
    }

    /**
     * Casts each slot to its view type and hands the views to the base in its parameter order. A
     * slot that holds another view type fails here with a ClassCastException.
     */
    private DetailTorrentInfoBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 is the number of observed local fields: 0 for the params and 1 for the info,
        // matching onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (ImageButton) bindings[15],
                (TextView) bindings[6],
                (ImageButton) bindings[16],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[18],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (CheckBox) bindings[3],
                (TextView) bindings[4],
                (TorrentTagsList) bindings[17],
                (TextView) bindings[14]
        );
        // The binding tags were needed only to place the views in slots, so they are reset to null
        // before the views are used.
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.pathText.setTag(null);
        this.ratioText.setTag(null);
        this.peersText.setTag(null);
        this.seedsText.setTag(null);
        this.infoSection.setTag(null);
        this.trackersSection.setTag(null);
        this.filesSection.setTag(null);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText.setTag(null);
        this.progressLabel.setTag(null);
        this.privateCheck.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Kept last, so the first pass it requests finds every field above already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x400 from invalidateAll. executeBindings resets the field
            // to 0, so this turns false after a pass when no new change has arrived.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask in executeBindings. It refreshes all views and is the
            // only bit that attaches the checkbox listener and applies the dimension sum.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: slot 0 holds the
        // params and slot 1 the info. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onParamsChanged(fieldId);
            case 1:
                return onInfoChanged(fieldId);
        }
        return false;
    }

    // Maps the changed property id of the torrent info to its dirty flag
    public final boolean onInfoChanged(int fieldId) {
        // Id 0 (whole object) sets 0x2. Ids 5, 22, 20, 21 and 9 set 0x20 through 0x200, the bits
        // for dirPath, torrentInfo, freeSpace, torrent and metaInfo.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                // Returning true tells the base class that the change mattered, which makes it
                // request a rebind.
                return true;
            }
            case 5: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        // Property ids not listed here return false and cause no rebind.
        return false;
    }

    // Maps the changed property id of the mutable params to its dirty flag
    public final boolean onParamsChanged(int fieldId) {
        // Id 0 sets 0x1; id 10 is the name (0x8) and id 16 the private flag (0x10).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 16: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during this pass trigger another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once per pass. A setViewModel call during the pass sets 0x4,
        // which is picked up by the next pass.
        DetailTorrentViewModel viewModel = this.viewModel;

        // These defaults stand whenever a source is null. A matching mask still writes them, so a
        // missing source clears its views; for example, a null torrent leaves the added date at 0.
        String torrentName = null;
        boolean isPrivate = false;
        String torrentDirPath = null;
        String torrentFileCount = null;
        String torrentId = null;
        String torrentComment = null;
        String torrentCreatedBy = null;
        int infoSectionVisibility = 0;
        int trackersSectionVisibility = 0;
        int filesSectionVisibility = 0;
        long torrentTotalBytes = 0L;
        long availableStorageSpace = 0L;
        long torrentAddedDate = 0L;
        long torrentCreationDate = 0L;

        // 0x7ff spans the eleven bits set from outside this method. Bits from 0x800 up are set
        // only on the local copy, to record the branch taken.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x41d is 0x400 | 0x10 | 0x8 | 0x4 | 0x1: full rebind, private flag, name, new view
            // model or whole params. Info-only bits skip this block.
            if ((dirtyFlags & 0x41dL) != 0) {
                DetailTorrentMutableParams mutableParams = ((viewModel != null) ? viewModel.mutableParams : null);
                // Moves the observer to the current params and drops any earlier one. Null params
                // leave slot 0 unobserved.
                updateRegistration(0, mutableParams);
                // 0x40d leaves out 0x10, so a change of the private flag does not re-read the
                // name.
                if ((dirtyFlags & 0x40dL) != 0 && mutableParams != null) {
                    torrentName = mutableParams.name;
                }
                // 0x415 leaves out 0x8, so a change of name does not touch the checkbox.
                if ((dirtyFlags & 0x415L) != 0 && mutableParams != null) {
                    isPrivate = mutableParams.isPrivate;
                }
            }
            // 0x7e6 is every info bit plus 0x4 and 0x400, so a params-only change skips re-reading
            // info.
            if ((dirtyFlags & 0x7e6L) != 0) {
                DetailTorrentInfo info = ((viewModel != null) ? viewModel.info : null);
                // Moves the change listener to the current info object; with null info nothing is
                // observed.
                updateRegistration(1, info);
                // 0x426 is the dirPath bit 0x20 plus whole info, new view model and full rebind.
                if ((dirtyFlags & 0x426L) != 0 && info != null) {
                    torrentDirPath = info.dirPath;
                }
                // For example, 0x446 = 0x400 | 0x40 | 0x4 | 0x2: the torrentInfo bit plus whole
                // info, new view model and full rebind.
                if ((dirtyFlags & 0x446L) != 0) {
                    Priority[] priorities = null;
                    TorrentInfo torrentInfo = ((info != null) ? info.torrentInfo : null);
                    if (torrentInfo != null) {
                        torrentTotalBytes = torrentInfo.totalBytes;
                        priorities = torrentInfo.filePriorities;
                    }

                    // The file count is the length of the priority array. A null torrentInfo or
                    // null priorities shows "0"; three priorities show "3".
                    int fileCount;
                    if (priorities != null) {
                        fileCount = priorities.length;
                    } else {
                        fileCount = 0;
                    }

                    torrentFileCount = Integer.toString(fileCount);
                }
                // 0x486 adds the freeSpace bit 0x80. With null info the free space stays 0.
                if ((dirtyFlags & 0x486L) != 0 && info != null) {
                    availableStorageSpace = info.freeSpace;
                }
                // 0x506 adds the torrent bit 0x100. A null torrent leaves the id null and the
                // added date 0.
                if ((dirtyFlags & 0x506L) != 0) {
                    Torrent torrent = ((info != null) ? info.torrent : null);
                    if (torrent != null) {
                        torrentId = torrent.id;
                        torrentAddedDate = torrent.dateAdded;
                    }
                }
                // 0x606 adds the metaInfo bit 0x200.
                if ((dirtyFlags & 0x606L) != 0) {
                    TorrentMetaInfo metaInfo = ((info != null) ? info.metaInfo : null);
                    if (metaInfo != null) {
                        torrentCreationDate = metaInfo.creationDate;
                        torrentCreatedBy = metaInfo.createdBy;
                        torrentComment = metaInfo.comment;
                    }

                    // With no meta info the date is 0 and both texts are empty, so all three
                    // sections below are hidden.
                    boolean creationDateAbsent = (torrentCreationDate == 0L);

                    boolean createdByAbsent = TextUtils.isEmpty(torrentCreatedBy);

                    boolean commentAbsent;
                    commentAbsent = TextUtils.isEmpty(torrentComment);
                    if ((dirtyFlags & 0x606L) != 0) {
                        if (creationDateAbsent) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x606L) != 0) {
                        if (createdByAbsent) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x606L) != 0) {
                        if (commentAbsent) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }

                    // 8 is View.GONE and 0 is View.VISIBLE.
                    filesSectionVisibility = (createdByAbsent) ? 8 : 0;
                    // Each section follows one value: filesSection the creator, infoSection the
                    // creation date, trackersSection the comment. A torrent with a comment but no
                    // creation date and no creator shows only trackersSection.
                    infoSectionVisibility = (creationDateAbsent) ? 8 : 0;
                    trackersSectionVisibility = (commentAbsent) ? 8 : 0;
                }
            }
        }

        // In the meta group the comment goes to nameText, the creation date to sizeText and the
        // creator to dateText, alongside the three section visibilities.
        if ((dirtyFlags & 0x606L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, torrentComment);
            NumberBindingAdapters.formatDate(this.sizeText, torrentCreationDate);
            this.infoSection.setVisibility(infoSectionVisibility);
            this.trackersSection.setVisibility(trackersSectionVisibility);
            this.filesSection.setVisibility(filesSectionVisibility);
            TextViewBindingAdapter.setText(this.dateText, torrentCreatedBy);
        }
        // The torrent group writes the added date into pathText and the torrent id into seedsText.
        if ((dirtyFlags & 0x506L) != 0) {
            NumberBindingAdapters.formatDate(this.pathText, torrentAddedDate);
            TextViewBindingAdapter.setText(this.seedsText, torrentId);
        }
        // The file group gives ratioText the count string and commentText the total size, with no
        // label passed.
        if ((dirtyFlags & 0x446L) != 0) {
            TextViewBindingAdapter.setText(this.ratioText, torrentFileCount);
            NumberBindingAdapters.formatFileSize(this.commentText, torrentTotalBytes, null);
        }
        if ((dirtyFlags & 0x486L) != 0) {
            // Free space is formatted with the free_space string passed as the extra argument.
            TextView view = this.peersText;
            NumberBindingAdapters.formatFileSize(view, availableStorageSpace,
                    view.getResources().getString(R.string.free_space));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            FrameLayout layout = this.rootLayout;
            // getDimension returns pixels; the sum of fab_margin and fab_size is passed along with
            // the scroll view.
            float fabSize = layout.getResources().getDimension(R.dimen.fab_size);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(layout, this.rootLayout.getResources().getDimension(R.dimen.fab_margin) + fabSize);
            // With null as the first listener, the only checked-change callback is
            // privateCheckAttrChanged.
            CompoundButtonBindingAdapter.setListeners(this.privateCheck
                    , null, this.privateCheckAttrChanged);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            // progressText shows the name taken from the params.
            TextViewBindingAdapter.setText(this.progressText, torrentName);
        }
        if ((dirtyFlags & 0x426L) != 0) {
            // progressLabel shows the directory path taken from the info.
            TextViewBindingAdapter.setText(this.progressLabel, torrentDirPath);
        }
        // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches, so
        // the echo from privateCheckAttrChanged stops here.
        if ((dirtyFlags & 0x415L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.privateCheck, isPrivate);
        }
    }

    @Override
    public void setViewModel(DetailTorrentViewModel viewModel) {
        // Sets 0x4 below, which is in every mask, so a new view model re-reads both fields and
        // registers them again.
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
