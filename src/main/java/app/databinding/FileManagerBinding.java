/*
 * Holds typed references to the views of a file manager screen, plus the view model that drives
 * them, for a concrete subclass to fill in and bind. The subclass finds the views and passes them
 * to the constructor by position. The constructor keeps twelve of the fifteen views as public
 * final fields. The view model is set later through setViewModel, and its implementation decides
 * how the config changes what is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.customviews.ThemedSwipeRefreshLayout;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerViewModel;

public abstract class FileManagerBinding extends ViewDataBinding {

    /**
     * This field is mutable and public. setViewModel assigns it and executeBindings reads it, so a
     * null here makes the binding treat the config type as 0.
     */
    public FileManagerViewModel viewModel;
    public final FloatingActionButton fab;
    public final FrameLayout bottomBar;
    public final AppCompatButton allowPermissionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TextInputEditText fileNameEdit;
    public final TextInputLayout fileNameLayout;
    public final LinearLayout permissionLayout;
    public final Spinner storageSpinner;
    public final ThemedSwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;
    public final View divider;

    /**
     * Views arrive by position, so a caller must keep this exact order. Several arguments share a
     * type, so a swap would still compile. appBar, toolBack and toolTitle are accepted but not
     * stored in a field.
     */
    public FileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab
        , AppBarLayout appBar
        , FrameLayout bottomBar
        , AppCompatButton allowPermissionButton
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerView
        , TextInputEditText fileNameEdit
        , TextInputLayout fileNameLayout
        , LinearLayout permissionLayout
        , Spinner storageSpinner
        , ThemedSwipeRefreshLayout swipeRefreshLayout
        , ImageView toolBack
        , TextView toolTitle
        , MaterialToolbar toolbar
        , View divider
    ) {
        // The base class receives the binding component, root view and local field count before
        // any view field is set. The subclass passes 0 as the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.bottomBar = bottomBar;
        this.allowPermissionButton = allowPermissionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.fileNameEdit = fileNameEdit;
        this.fileNameLayout = fileNameLayout;
        this.permissionLayout = permissionLayout;
        this.storageSpinner = storageSpinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    /**
     * It is abstract so each concrete binding decides which dirty bits a new view model sets and
     * how the refresh is scheduled.
     */
    public abstract void setViewModel(FileManagerViewModel viewModel);

}
