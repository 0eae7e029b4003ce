/*
 * Keeps the create-torrent form in step with a CreateTorrentViewModel in both directions. Edits in
 * the text fields and check boxes go through six inverse listeners into the view model's
 * mutableParams, each followed by a property-change id. Those ids, and changes to the build state
 * and build progress LiveData, arrive through onFieldChange and set bits in mDirtyFlags.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views whose
 * mask matches. Until setViewModel supplies a view model, the listeners do nothing and the views
 * show empty text, unchecked boxes and zero progress.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.core.model.CreateTorrentParams;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentViewModel;

public class CreateTorrentBinding extends AbstractCreateTorrentBinding {
  /**
   * Maps the layout ids of views that carry no binding expression to slots 10 to 17 of the
   * bindings array; slots 0 to 9 hold the root and the bound views cast in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * One bit per source of change: 0x1 params object, 0x2 build state, 0x4 build progress, 0x8 view
   * model, 0x10 to 0x400 single params fields, 0x800 full rebind. It starts at -1, every bit set,
   * until the constructor's call to m() replaces it with 0x800.
   */
  public long mDirtyFlags = -1L;
  
  public final NestedScrollView mboundView0;
  
  /**
   * The options container that executeBindings hides while a build is running.
   */
  public final LinearLayout mboundView2;
  
  /**
   * Copies the file path text into mutableParams.filePath and announces change id 3. It does
   * nothing when the view model or its params is null. The announcement comes back through
   * onChangeMutableParams as bit 0x400, so executeBindings writes the same text back into the
   * field.
   */
  public InverseBindingListener filePathListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(CreateTorrentBinding.this.filePath);
      CreateTorrentViewModel createTorrentViewModel = CreateTorrentBinding.this.mViewModel;
      boolean unset = false;
      boolean isSet = false;
      if (createTorrentViewModel != null)
        isSet = true; 
      if (isSet) {
        CreateTorrentParams params = createTorrentViewModel.mutableParams;
        isSet = unset;
        if (params != null)
          isSet = true; 
        if (isSet) {
          params.filePath = value;
          params.notifyPropertyChanged(3);
        } 
      } 
    }
  };
  
  /**
   * Same pattern for the skip-files check box: the checked state goes into params.skipFiles, and
   * change id 13 comes back as bit 0x40, which drives setChecked on this box.
   */
  public InverseBindingListener skipFilesListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = CreateTorrentBinding.this.skipFiles.isChecked();
      CreateTorrentViewModel createTorrentViewModel = CreateTorrentBinding.this.mViewModel;
      boolean unset = false;
      boolean isSet;
      if (createTorrentViewModel != null) {
        isSet = true;
      } else {
        isSet = false;
      } 
      if (isSet) {
        CreateTorrentParams params = createTorrentViewModel.mutableParams;
        isSet = unset;
        if (params != null)
          isSet = true; 
        if (isSet) {
          params.skipFiles = checked;
          params.notifyPropertyChanged(13);
        } 
      } 
    }
  };
  
  /**
   * Same pattern for the trackers text: it goes into params.trackers, and change id 17 comes back
   * as bit 0x80.
   */
  public InverseBindingListener trackersListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(CreateTorrentBinding.this.trackers);
      CreateTorrentViewModel createTorrentViewModel = CreateTorrentBinding.this.mViewModel;
      boolean isSet = false;
      if (createTorrentViewModel != null) {
        isSet = true;
      } else {
        isSet = false;
      } 
      if (isSet) {
        CreateTorrentParams params = createTorrentViewModel.mutableParams;
        if (params != null) {
          isSet = true;
        } else {
          isSet = false;
        } 
        if (isSet) {
          params.trackers = value;
          params.notifyPropertyChanged(17);
        } 
      } 
    }
  };
  
  /**
   * Reads torrentStartSeeding and writes params.startSeeding; change id 19 comes back as bit 0x20.
   */
  public InverseBindingListener webSeedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = CreateTorrentBinding.this.torrentStartSeeding.isChecked();
      CreateTorrentViewModel createTorrentViewModel = CreateTorrentBinding.this.mViewModel;
      boolean unset = false;
      boolean isSet;
      if (createTorrentViewModel != null) {
        isSet = true;
      } else {
        isSet = false;
      } 
      if (isSet) {
        CreateTorrentParams params = createTorrentViewModel.mutableParams;
        isSet = unset;
        if (params != null)
          isSet = true; 
        if (isSet) {
          params.startSeeding = checked;
          params.notifyPropertyChanged(19);
        } 
      } 
    }
  };
  
  /**
   * Same pattern for the comments text: it goes into params.comments, and change id 23 comes back
   * as bit 0x100.
   */
  public InverseBindingListener commentsListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(CreateTorrentBinding.this.torrentComments);
      CreateTorrentViewModel createTorrentViewModel = CreateTorrentBinding.this.mViewModel;
      boolean isSet = false;
      if (createTorrentViewModel != null) {
        isSet = true;
      } else {
        isSet = false;
      } 
      if (isSet) {
        CreateTorrentParams params = createTorrentViewModel.mutableParams;
        if (params != null) {
          isSet = true;
        } else {
          isSet = false;
        } 
        if (isSet) {
          params.comments = value;
          params.notifyPropertyChanged(23);
        } 
      } 
    }
  };
  
  /**
   * Same pattern for the piece size text: it goes into params.pieceSize, and change id 25 comes
   * back as bit 0x200.
   */
  public InverseBindingListener pieceSizeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(CreateTorrentBinding.this.pieceSize);
      CreateTorrentViewModel createTorrentViewModel = CreateTorrentBinding.this.mViewModel;
      boolean isSet = false;
      if (createTorrentViewModel != null) {
        isSet = true;
      } else {
        isSet = false;
      } 
      if (isSet) {
        CreateTorrentParams params = createTorrentViewModel.mutableParams;
        if (params != null) {
          isSet = true;
        } else {
          isSet = false;
        } 
        if (isSet) {
          params.pieceSize = value;
          params.notifyPropertyChanged(25);
        } 
      } 
    }
  };
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_file_or_dir_path, 10);
    sViewsWithIds.put(R.id.folder_chooser_button, 11);
    sViewsWithIds.put(R.id.file_chooser_button, 12);
    sViewsWithIds.put(R.id.layout_skip_files, 13);
    sViewsWithIds.put(R.id.layout_tracker_urls, 14);
    sViewsWithIds.put(R.id.layout_web_seed_urls, 15);
    sViewsWithIds.put(R.id.pieces_size, 16);
    sViewsWithIds.put(R.id.layout_comments, 17);
  }
  
  public CreateTorrentBinding(DataBindingComponent component, View view) {
    // The bindings array has 18 slots, one for each index from 0 to 17 used in the constructor.
    this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, sViewsWithIds));
  }
  
  private CreateTorrentBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The 3 passed up matches the three local ids, 0 to 2, that onFieldChange handles.
    super(component, view, 3, (TextInputEditText)bindings[9], (ProgressBar)bindings[1], (ImageButton)bindings[12], (TextInputEditText)bindings[3], (ImageButton)bindings[11], (TextInputLayout)bindings[17], (TextInputLayout)bindings[10], (TextInputLayout)bindings[13], (TextInputLayout)bindings[14], (TextInputLayout)bindings[15], (Spinner)bindings[16], (CheckBox)bindings[5], (TextInputEditText)bindings[6], (CheckBox)bindings[4], (TextInputEditText)bindings[7], (TextInputEditText)bindings[8]);
    this.filePath.setTag(null);
    this.progress.setTag(null);
    this.fileOrDirPath.setTag(null);
    this.mboundView0 = (NestedScrollView)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout)bindings[2];
    this.mboundView2.setTag(null);
    this.skipFiles.setTag(null);
    this.trackers.setTag(null);
    this.torrentStartSeeding.setTag(null);
    this.torrentComments.setTag(null);
    this.pieceSize.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be found from the
    // view.
    view.setTag(R.id.dataBinding, this);
    // Requests a full rebind, so the first executeBindings pass sets every view and attaches the
    // listeners.
    m();
  }
  
  @Override
  public void setViewModel(CreateTorrentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x8 is in every view-updating mask in executeBindings. A new view model therefore
      // refreshes all fields, the progress bar and both visibilities, but not the listeners, which
      // only bit 0x800 attaches.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    y();
  }
  
  /**
   * Only field id 0 marks the progress as dirty (0x4); any other id returns false and triggers no
   * rebind.
   */
  public final boolean onChangeBuildProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Turns a params change id into its dirty bit: 0 (whole object) to 0x1, 15 to 0x10, 19 to 0x20,
   * 13 to 0x40, 17 to 0x80, 23 to 0x100, 25 to 0x200 and 3 to 0x400. Id 15 feeds fileOrDirPath,
   * which has no listener here, so that field changes only from code. Unknown ids return false.
   */
  public final boolean onChangeMutableParams(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    if (fieldId == 15) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    if (fieldId == 19) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    if (fieldId == 13) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    if (fieldId == 17) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      } 
    } 
    if (fieldId == 23) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      } 
    } 
    if (fieldId == 25) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
        return true;
      } 
    } 
    if (fieldId == 3) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Only field id 0 marks the build state as dirty (0x2).
   */
  public final boolean onChangeBuildState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing in one locked step means a change that arrives while the views are
      // being written sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CreateTorrentViewModel viewModel = this.mViewModel;
    String commentsValue;
    String pieceSizeValue;
    String fileOrDirPathValue;
    boolean skipFilesValue;
    String filePathValue;
    int optionsVisibility;
    boolean startSeedingValue;
    String trackersValue;
    int progressValue;
    int progressVisibility;
    // 0xfff covers every dirty bit; with none set, every value takes its default below.
    if ((0xfffL & dirtyFlags) != 0L) {
      // 0xff9 is every bit except state (0x2) and progress (0x4), so params are read again only
      // when something other than those two changed.
      if ((0xff9L & dirtyFlags) != 0L) {
        CreateTorrentParams params;
        if (viewModel != null) {
          params = viewModel.mutableParams;
        } else {
          params = null;
        }
        // Registers params under local id 0, so their property changes come back through
        // onFieldChange with that id.
        updateRegistration(0, params);
        // Each field mask is 0x800, 0x8 and 0x1 plus that field's own bit. For example, comments
        // uses 0x909 = 0x800 + 0x100 + 0x8 + 0x1, so a trackers change (0x80) leaves commentsValue
        // null and its view untouched.
        commentsValue = (dirtyFlags & 0x909L) != 0L && params != null ? params.comments : null;
        if ((dirtyFlags & 0x889L) != 0L && params != null) {
          trackersValue = params.trackers;
        } else {
          trackersValue = null;
        }
        if ((dirtyFlags & 0x829L) != 0L && params != null) {
          startSeedingValue = params.startSeeding;
        } else {
          startSeedingValue = false;
        }
        pieceSizeValue = (dirtyFlags & 0xa09L) != 0L && params != null ? params.pieceSize : null;
        fileOrDirPathValue = (dirtyFlags & 0x819L) != 0L && params != null ? params.fileOrDirPath : null;
        skipFilesValue = (dirtyFlags & 0x849L) != 0L && params != null ? params.skipFiles : false;
        filePathValue = (dirtyFlags & 0xc09L) != 0L && params != null ? params.filePath : null;
      } else {
        filePathValue = null;
        commentsValue = null;
        fileOrDirPathValue = null;
        skipFilesValue = false;
        startSeedingValue = false;
        pieceSizeValue = null;
        trackersValue = null;
      }
      // 8 is View.GONE, so the progress bar stays hidden unless the state says BUILDING.
      progressVisibility = 8;
      // 0x80a is full rebind, view model and state; only these cause the build state to be read.
      long stateFlags = dirtyFlags & 0x80aL;
      if (stateFlags != 0L) {
        LiveData<CreateTorrentViewModel.BuildState> state;
        if (viewModel != null) {
          state = viewModel.getState();
        } else {
          state = null;
        }
        // Registers the state LiveData under local id 1, which onFieldChange routes to
        // onChangeBuildState.
        updateLiveDataRegistration(1, state);
        CreateTorrentViewModel.BuildState stateValue;
        if (state != null) {
          stateValue = state.getValue();
        } else {
          stateValue = null;
        }
        int building;
        // A null LiveData, a null value or any status other than BUILDING all count as not
        // building.
        if ((stateValue != null ? stateValue.status : null) == CreateTorrentViewModel.BuildState.Status.BUILDING) {
          building = 1;
        } else {
          building = 0;
        }
        if (stateFlags != 0L) {
          long flags;
          long extraFlags;
          if (building != 0) {
            flags = dirtyFlags | 0x2000L;
            extraFlags = 32768L;
          } else {
            flags = dirtyFlags | 0x1000L;
            extraFlags = 16384L;
          }
          dirtyFlags = flags | extraFlags;
        }
        // While building, the options are hidden and the progress bar is shown
        optionsVisibility = building != 0 ? 8 : 0;
        if (building != 0) {
          progressVisibility = 0;
        }
      } else {
        optionsVisibility = 0;
        progressVisibility = 0;
      }
      // 0x80c is full rebind, view model and progress. A null LiveData or a null value shows as 0.
      if ((dirtyFlags & 0x80cL) != 0L) {
        LiveData<Integer> buildProgress;
        if (viewModel != null) {
          buildProgress = viewModel.getBuildProgress();
        } else {
          buildProgress = null;
        }
        // Registers the progress LiveData under local id 2, which onFieldChange routes to
        // onChangeBuildProgress.
        updateLiveDataRegistration(2, buildProgress);
        Integer buildProgressValue;
        if (buildProgress != null) {
          buildProgressValue = buildProgress.getValue();
        } else {
          buildProgressValue = null;
        }
        if (buildProgressValue != null) {
          progressValue = buildProgressValue;
        } else {
          progressValue = 0;
        }
      } else {
        progressValue = 0;
      }
    } else {
      progressVisibility = 0;
      filePathValue = null;
      commentsValue = null;
      fileOrDirPathValue = null;
      skipFilesValue = false;
      trackersValue = null;
      pieceSizeValue = null;
      progressValue = 0;
      optionsVisibility = 0;
      startSeedingValue = false;
    }
    // Each view below is written only when its own mask matches, so a single field change touches
    // just one widget.
    if ((dirtyFlags & 0xc09L) != 0L) {
      TextViewBindingAdapter.setText(this.filePath, filePathValue);
    }
    // Bit 0x800 is only set on a full rebind, so the listeners are attached then
    if ((dirtyFlags & 0x800L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.filePath, null, null, null, this.filePathListener);
      CompoundButtonBindingAdapter.setListeners(this.skipFiles, null, this.skipFilesListener);
      TextViewBindingAdapter.setTextWatcher(this.trackers, null, null, null, this.trackersListener);
      CompoundButtonBindingAdapter.setListeners(this.torrentStartSeeding, null, this.webSeedListener);
      TextViewBindingAdapter.setTextWatcher(this.torrentComments, null, null, null, this.commentsListener);
      TextViewBindingAdapter.setTextWatcher(this.pieceSize, null, null, null, this.pieceSizeListener);
    }
    if ((0x80cL & dirtyFlags) != 0L) {
      this.progress.setProgress(progressValue);
    }
    if ((0x80aL & dirtyFlags) != 0L) {
      // Both visibilities are written together, so the options and the progress bar switch at the
      // same time.
      this.progress.setVisibility(progressVisibility);
      this.mboundView2.setVisibility(optionsVisibility);
    }
    if ((dirtyFlags & 0x819L) != 0L) {
      TextViewBindingAdapter.setText(this.fileOrDirPath, fileOrDirPathValue);
    }
    if ((dirtyFlags & 0x849L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.skipFiles, skipFilesValue);
    }
    if ((0x889L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.trackers, trackersValue);
    }
    if ((dirtyFlags & 0x829L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.torrentStartSeeding, startSeedingValue);
    }
    if ((0x909L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.torrentComments, commentsValue);
    }
    if ((dirtyFlags & 0xa09L) != 0L) {
      TextViewBindingAdapter.setText(this.pieceSize, pieceSizeValue);
    }
  }
  
  @Override
  public boolean l() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void m() {
    synchronized (this) {
      // Replaces any pending bits with 0x800 alone. Every mask in executeBindings includes that
      // bit, so the next pass rewrites every view and reattaches the listeners.
      this.mDirtyFlags = 2048L;
    }
    y();
  }
  
  /**
   * Local ids 0, 1 and 2 are params, state and progress, in the order they were registered in executeBindings().
   * Any other id triggers no rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0)
      return onChangeMutableParams(fieldId); 
    if (localFieldId == 1)
      return onChangeBuildState(fieldId);
    if (localFieldId != 2)
      return false; 
    return onChangeBuildProgress(fieldId);
  }
}
