/*
 * Keeps the add-torrent form in step with an AddTorrentViewModel by means of dirty bits.
 * Property-change callbacks and setViewModel set bits, and executeBindings copies and clears them,
 * reads only the sources whose bits are set, and rewrites only the matching views. Edits to the
 * name field and to the three checkboxes go back to the view model's mutableParams through inverse
 * listeners. Each listener fires a property id that onParamsChanged maps back to a bit, so the
 * stored value returns to its view on the next pass. The meta info is only read: it fills text
 * views and decides which of four sections are shown. Changes to the dirtyFlags field are made
 * while holding the lock on this binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.torrent.client.core.utils.NumberBindingAdapters;
import app.torrent.client.model.addtorrent.AddTorrentMutableParams;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.addtorrent.AddTorrentViewModel;
import com.belvodor.downloader.ui.tag.TorrentTagsList;

/**
 * Binds the add-torrent form to AddTorrentViewModel. Mutable params flow both ways through the
 * inverse listeners, while torrent meta info only fills read-only views and decides which sections
 * are visible.
 */
public class AddTorrentInfoBinding extends BaseAddTorrentBinding {

    /**
     * Binding slots 17 to 21 are found by view id. The lower slots come from binding tags in the
     * layout, which the constructor clears once they are resolved.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor, for example slot 18 is
        // cast to ImageButton and slot 19 to TorrentTagsList.
        VIEW_ID_MAP.put(R.id.layout_name, 17);
        VIEW_ID_MAP.put(R.id.folder_chooser_button, 18);
        VIEW_ID_MAP.put(R.id.tags_list, 19);
        VIEW_ID_MAP.put(R.id.header_comment, 20);
        VIEW_ID_MAP.put(R.id.header_torrent_created_in_program, 21);
    }

    /**
     * Slot 0 of the bindings array. It is the only view this class stores itself; every other view
     * comes from the superclass.
     */
    public final LinearLayout rootLayout;

    /**
     * Writes the checkbox state back to isPrivate. Property id 8 must stay matched with case 8 in
     * onParamsChanged, which sets flag 0x80 so the checkbox is re-synced. Nothing is written while
     * no view model or params are set.
     */
    public InverseBindingListener downloadCheckAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checkbox state is read before the null checks, so a toggle made while no view
            // model is set is simply not stored.
            boolean isCheckBoxChecked = AddTorrentInfoBinding.this.downloadCheck.isChecked();
            AddTorrentViewModel viewModel = AddTorrentInfoBinding.this.viewModel;
            if (viewModel != null) {
                AddTorrentMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.isPrivate = isCheckBoxChecked;
                    mutableParams.notifyPropertyChanged(8);
                }
            }
        }
    };

    /**
     * Same write-back for the name field; id 10 pairs with flag 0x8 in onParamsChanged.
     */
    public InverseBindingListener nameInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text comes from pathEdit, the same view that executeBindings fills from
            // mutableParams.name under mask 0x20d, so the field is bound both ways.
            String boundValue = TextViewBindingAdapter.getTextString(AddTorrentInfoBinding.this.pathEdit);
            AddTorrentViewModel viewModel = AddTorrentInfoBinding.this.viewModel;
            if (viewModel != null) {
                AddTorrentMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.name = boundValue;
                    mutableParams.notifyPropertyChanged(10);
                }
            }
        }
    };

    /**
     * Id 16 pairs with flag 0x20 in onParamsChanged.
     */
    public InverseBindingListener startPausedCheckAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isCheckBoxChecked = AddTorrentInfoBinding.this.startPausedCheck.isChecked();
            AddTorrentViewModel viewModel = AddTorrentInfoBinding.this.viewModel;
            if (viewModel != null) {
                AddTorrentMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.startPaused = isCheckBoxChecked;
                    mutableParams.notifyPropertyChanged(16);
                }
            }
        }
    };

    /**
     * Id 18 pairs with flag 0x40 in onParamsChanged.
     */
    public InverseBindingListener sequentialCheckAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isCheckBoxChecked = AddTorrentInfoBinding.this.sequentialCheck.isChecked();
            AddTorrentViewModel viewModel = AddTorrentInfoBinding.this.viewModel;
            if (viewModel != null) {
                AddTorrentMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.sequentialDownload = isCheckBoxChecked;
                    mutableParams.notifyPropertyChanged(18);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor narrows it to the full-rebind bit 0x200 through
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * The inflated root view is walked once by mapBindings, which fills a 22-entry array from the
     * binding tags and from VIEW_ID_MAP; the private constructor then casts each slot to its view
     * type.
     */
    public AddTorrentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the length of the binding array, covering every slot index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_ID_MAP));
    }

    /**
     * The order of the casts is the superclass constructor's parameter order, not slot order. Slot
     * 1, for example, becomes pathEdit and slot 5 becomes downloadCheck.
     */
    private AddTorrentInfoBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 is the number of observed local fields: 0 for the mutable params and 1 for the
        // info field, matching the cases in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (TextView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (ImageButton) bindings[18],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (CheckBox) bindings[5],
                (LinearLayout) bindings[11],
                (TextInputLayout) bindings[17],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[15],
                (TextInputEditText) bindings[1],
                (TextView) bindings[2],
                (CheckBox) bindings[3],
                (TextView) bindings[7],
                (CheckBox) bindings[4],
                (TorrentTagsList) bindings[19],
                (TextView) bindings[16]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        this.sizeText.setTag(null);
        this.countText.setTag(null);
        this.downloadCheck.setTag(null);
        this.tagsSection.setTag(null);
        this.advancedSection.setTag(null);
        this.sequenceSection.setTag(null);
        this.filesSection.setTag(null);
        // rootLayout is assigned here, after the super call, because slot 0 is not among the views
        // handed to the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pathEdit.setTag(null);
        this.errorText.setTag(null);
        this.startPausedCheck.setTag(null);
        this.limitText.setTag(null);
        this.sequentialCheck.setTag(null);
        this.hintText.setTag(null);
        // Lets this binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view is in place, so the first executeBindings sees 0x200, fills
        // all views and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value that is present until
        // invalidateAll runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 is part of every mask in executeBindings, so this one
            // bit refreshes all views and attaches the inverse listeners.
            dirtyFlags = 0x200L;
        }
        // requestRebind schedules a pass instead of running executeBindings at once, so several
        // calls in a row lead to a single update.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // mutableParams and 1 for the info field. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onParamsChanged(fieldId);
            case 1:
                return onInfoChanged(fieldId);
        }
        return false;
    }

    /**
     * Any replacement of the info value (id 0) sets 0x2. Other ids are reported as not handled.
     */
    public final boolean onInfoChanged(int fieldId) {
        // Only a replacement of the whole value is handled here, since every info-driven view is
        // rewritten together under mask 0x206.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // Maps the changed property id of the mutable params to its dirty flag
    public final boolean onParamsChanged(int fieldId) {
        // Id 0 means the whole params object changed (0x1), and every params mask includes that
        // bit. Ids 10, 5, 16, 18, 8 and 20 set the bits for name, dirPath, startPaused,
        // sequentialDownload, isPrivate and freeSpace.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 16: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        // Property ids not listed above set no bit and return false, so changes to other params
        // properties trigger no view update.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // then sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model field is read once, so the whole pass works with a single view model even
        // if setViewModel runs during it.
        AddTorrentViewModel viewModel = this.viewModel;

        // These defaults reach a view only when their source is null, because each view is written
        // under the same mask that loaded its value. With null params, for example, the checkboxes
        // are cleared and the name field is emptied.
        String torrentComment = null;
        boolean createdByAbsent = false;
        String torrentSha1 = null;
        boolean torrentSizeAbsent = false;
        String torrentName = null;
        String dirPath = null;
        long availableSpace = 0L;
        String torrentCreatedBy = null;
        int torrentFileCount = 0;
        String fileCountFormatted = null;
        boolean isPrivate = false;
        boolean isSequentialDownload = false;
        boolean isStartPaused = false;
        int tagsSectionVisibility = 0;
        long torrentCreationDate = 0L;
        int advancedSectionVisibility = 0;
        int filesSectionVisibility = 0;
        int sequenceSectionVisibility = 0;
        long torrentTotalBytes = 0L;

        // 0x3ff covers the ten bits that can be set from outside this method. Bits from 0x400 up
        // are set only on the local copy, to record which branch each condition took.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x3fd is every low bit except 0x2, so a change to info alone skips reading the
            // params.
            if ((dirtyFlags & 0x3fdL) != 0) {
                // Read again on every pass, so a view model whose mutableParams object was
                // replaced is followed on the next full or view-model rebind.
                AddTorrentMutableParams mutableParams = ((viewModel != null) ? viewModel.mutableParams : null);
                // Registering slot 0 again moves the change listener to the current params object
                // and drops the old one when the view model changes. With null params nothing is
                // observed.
                updateRegistration(0, mutableParams);

                // Each mask is the property's own bit plus 0x1 (whole params), 0x4 (new view
                // model) and 0x200 (full rebind), e.g. 0x245 = 0x200 | 0x40 | 0x4 | 0x1.
                if ((dirtyFlags & 0x245L) != 0 && mutableParams != null) {
                    isSequentialDownload = mutableParams.sequentialDownload;
                }
                if ((dirtyFlags & 0x20dL) != 0 && mutableParams != null) {
                    torrentName = mutableParams.name;
                }
                if ((dirtyFlags & 0x285L) != 0 && mutableParams != null) {
                    isPrivate = mutableParams.isPrivate;
                }
                if ((dirtyFlags & 0x215L) != 0 && mutableParams != null) {
                    dirPath = mutableParams.dirPath;
                }
                if ((dirtyFlags & 0x305L) != 0 && mutableParams != null) {
                    availableSpace = mutableParams.freeSpace;
                }
                if ((dirtyFlags & 0x225L) != 0 && mutableParams != null) {
                    isStartPaused = mutableParams.startPaused;
                }
            }

            if ((dirtyFlags & 0x206L) != 0) {
                // Registering slot 1 means a set() on this ObservableField reports property id 0,
                // which onInfoChanged turns into bit 0x2.
                ObservableField<TorrentMetaInfo> info = ((viewModel != null) ? viewModel.info : null);
                updateRegistration(1, info);

                // With no meta info every value keeps its default: texts empty, date and size 0.
                // All info-driven sections are then hidden, and the file count reads "0".
                TorrentMetaInfo metaInfo = ((info != null) ? info.get() : null);
                if (metaInfo != null) {
                    torrentCreatedBy = metaInfo.createdBy;
                    torrentSha1 = metaInfo.sha1Hash;
                    torrentTotalBytes = metaInfo.torrentSize;
                    torrentFileCount = metaInfo.fileCount;
                    torrentCreationDate = metaInfo.creationDate;
                    torrentComment = metaInfo.comment;
                }

                // TextUtils.isEmpty treats both null and "" as absent, so an empty creator string
                // hides the files section just as a missing one does.
                createdByAbsent = TextUtils.isEmpty(torrentCreatedBy);

                // A size of 0 is taken to mean no size is known, and it hides the advanced section
                // below.
                torrentSizeAbsent = (torrentTotalBytes == 0L);

                fileCountFormatted = Integer.toString(torrentFileCount);

                boolean creationDateAbsent;
                creationDateAbsent = (torrentCreationDate == 0L);

                boolean commentAbsent;
                commentAbsent = TextUtils.isEmpty(torrentComment);
                if ((dirtyFlags & 0x206L) != 0) {
                    if (createdByAbsent) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x206L) != 0) {
                    // The 0x40000 bit recorded here, meaning the size is non-zero, is what the
                    // sizeOrFilesAbsent line below tests before it looks at the file count.
                    if (torrentSizeAbsent) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x206L) != 0) {
                    if (creationDateAbsent) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x206L) != 0) {
                    if (commentAbsent) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE. The tags section shows only with a
                // creation date, the sequence section only with a comment, and the files section
                // only with a creator.
                tagsSectionVisibility = (creationDateAbsent) ? 8 : 0;

                sequenceSectionVisibility = (commentAbsent) ? 8 : 0;

                filesSectionVisibility = (createdByAbsent) ? 8 : 0;
            }
        }

        // The file count is only looked at when the torrent size is not zero
        boolean sizeOrFilesAbsent = (dirtyFlags & 0x40000L) != 0 && torrentFileCount == 0;
        // sizeOrFilesAbsent ends up true when either the size or the file count is zero. For
        // example, 1048576 bytes with 0 files hides the advanced section, and so does 0 bytes with
        // any count.
        if ((dirtyFlags & 0x206L) != 0) {
            // Example with a shown section: 1048576 bytes and 3 files sets 0x40000, so
            // sizeOrFilesAbsent starts false and stays false; flag 0x1000 is recorded and the
            // advanced section is shown with visibility 0.
            if (torrentSizeAbsent) {
                sizeOrFilesAbsent = true;
            }
            if ((dirtyFlags & 0x206L) != 0) {
                if (sizeOrFilesAbsent) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            advancedSectionVisibility = (sizeOrFilesAbsent) ? 8 : 0;
        }

        if ((dirtyFlags & 0x206L) != 0) {
            // All ten info-driven views are written together whenever any bit of 0x206 is set, so
            // one change to the info rewrites every one of them, including the date and the size
            // formatted through NumberBindingAdapters.
            TextViewBindingAdapter.setText(this.titleView, torrentComment);
            NumberBindingAdapters.formatDate(this.subtitleView, torrentCreationDate);
            TextViewBindingAdapter.setText(this.infoView, fileCountFormatted);
            TextViewBindingAdapter.setText(this.countText, torrentSha1);
            this.tagsSection.setVisibility(tagsSectionVisibility);
            this.advancedSection.setVisibility(advancedSectionVisibility);
            this.sequenceSection.setVisibility(sequenceSectionVisibility);
            this.filesSection.setVisibility(filesSectionVisibility);
            NumberBindingAdapters.formatFileSize(this.limitText, torrentTotalBytes, null);
            TextViewBindingAdapter.setText(this.hintText, torrentCreatedBy);
        }
        if ((dirtyFlags & 0x305L) != 0) {
            TextView view = this.sizeText;
            // Free space is formatted with the free_space string, while the torrent size above
            // passes null.
            NumberBindingAdapters.formatFileSize(view, availableSpace,
                    view.getResources().getString(R.string.free_space));
        }
        // Runs before the listeners are attached on a full rebind, so setting the initial
        // isPrivate state does not go through downloadCheckAttrChanged.
        if ((dirtyFlags & 0x285L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.downloadCheck, isPrivate);
        }
        // This runs only on a full rebind, so the write-back listeners are attached once and not
        // re-added on every pass.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.downloadCheck
                    , null, this.downloadCheckAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pathEdit
                    , null, null, null, this.nameInputAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.startPausedCheck
                    , null, this.startPausedCheckAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.sequentialCheck
                    , null, this.sequentialCheckAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves unchanged text alone, so the echo from
        // nameInputAttrChanged does not overwrite what is being typed.
        if ((dirtyFlags & 0x20dL) != 0) {
            TextViewBindingAdapter.setText(this.pathEdit, torrentName);
        }
        if ((dirtyFlags & 0x215L) != 0) {
            // dirPath is shown in errorText under mask 0x215, which 0x10 from property id 5 sets.
            TextViewBindingAdapter.setText(this.errorText, dirPath);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            // Example: ticking sequentialCheck calls sequentialCheckAttrChanged, which stores true
            // and fires id 18. onParamsChanged then sets 0x40. On the next pass 0x40 passes the
            // 0x3fd test and the 0x245 test, so sequentialDownload is read back and written to the
            // checkbox, while the info block is skipped because 0x206 is not set.
            CompoundButtonBindingAdapter.setChecked(this.startPausedCheck
                    , isStartPaused);
        }
        if ((dirtyFlags & 0x245L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sequentialCheck
                    , isSequentialDownload);
        }
    }

    /**
     * Sets 0x4 rather than calling invalidateAll. The next pass re-registers both observed fields
     * and rewrites every bound view, but it does not attach the inverse listeners again, since
     * 0x200 stays clear.
     */
    @Override
    public void setViewModel(AddTorrentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Property id 24 is the same id that AddTorrentInfoPageBinding.setViewModel notifies.
        notifyPropertyChanged(24);
        requestRebind();
    }
}
