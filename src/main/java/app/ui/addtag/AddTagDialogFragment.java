/*
 * Builds and hosts the add-or-edit tag dialog. onCreateDialog gets the activity-scoped
 * AddTagViewModel, seeds it from init_info or a random color, then inflates the data-bound layout
 * and wires the name watcher and color-picker opener. The listener classes in this package reach
 * back into the public fields activity, dialog, binding, tagViewModel and disposables, so those
 * must be set before the dialog is shown. The save itself runs through disposables, which onStop
 * clears.
 */
package app.ui.addtag;

import io.reactivex.disposables.CompositeDisposable;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belvodor.downloader.core.model.data.entity.TagInfo;
import com.belvodor.downloader.ui.addtag.AddTagViewModel;

import app.databinding.AddTagBindingBase;

public class AddTagDialogFragment extends androidx.fragment.app.DialogFragment {

    public static final String TAG = AddTagDialogFragment.class.getSimpleName();

    /**
     * Also cast to DialogResultListener by the back, cancel and save-success handlers, so the host
     * activity must implement that interface.
     */
    public AppCompatActivity activity;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public AddTagBindingBase binding;

    public AlertDialog dialog;

    public AddTagViewModel tagViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept only when it is an AppCompatActivity; otherwise onCreateDialog falls back to m().
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.activity == null) {
            this.activity = (AppCompatActivity) m();
        }
        // Scoped to the activity rather than the fragment, so a recreated dialog gets the same
        // view model and the state already entered.
        this.tagViewModel = new ViewModelProvider(this.activity).get(AddTagViewModel.class);
        TagInfo tagInfo = this.q.getParcelable("init_info");
        if (tagInfo != null) {
            this.tagViewModel.setInitValues(tagInfo);
            // Nulls init_info in q after use, so a later onCreateDialog takes the else branch and
            // keeps the view model's current values instead of reapplying the initial ones.
            this.q.putParcelable("init_info", null);
        } else {
            // -1 is AddTagState's initial color, so a random color is picked only for a state that
            // has none yet; an edited or already colored tag keeps its color.
            if (this.tagViewModel.state.color == -1) {
                this.tagViewModel.setRandomColor();
            }
        }
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        int layoutId = com.belvodor.downloader.R.layout.dialog_add_tag;

        // Inflated with no parent because builder.setView below attaches the root.
        this.binding = androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, null, false);
        this.binding.setViewModel(this.tagViewModel);
        this.binding.tagInput.addTextChangedListener(new TagNameWatcher(this));
        this.binding.rootLayout.setOnClickListener(new ColorPickerOpenListener(this));
        View root = this.binding.getRoot();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity, com.belvodor.downloader.R.style.CustomDialogTheme);
        // A null tagId means a new tag, which gets the add title and add button; any other value
        // gets the edit title and apply button.
        builder.setTitle(this.tagViewModel.state.tagId == null ? com.belvodor.downloader.R.string.add_tag : com.belvodor.downloader.R.string.edit_tag);
        builder.setPositiveButton(this.tagViewModel.state.tagId == null ? com.belvodor.downloader.R.string.add : com.belvodor.downloader.R.string.apply, null);
        // Both buttons get null listeners here; AddTagDialogShowListener replaces their click
        // handlers after show, so a click can validate without the dialog closing by itself.
        builder.setNegativeButton(com.belvodor.downloader.R.string.cancel, null);
        builder.setView(root);
        this.dialog = builder.create();
        // An outside tap therefore cannot close the dialog without a result being reported.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnShowListener(new AddTagDialogShowListener(this));
        return this.dialog;
    }

    @Override
    public void onResume() {
        this.mCalled = true;
        // This installs the back-key handler each time onResume() runs.
        this.mDialog.setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes pending save subscriptions but leaves the CompositeDisposable reusable,
        // so a save started after the fragment restarts can still be added.
        this.disposables.clear();
    }
}
