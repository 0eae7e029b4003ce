/*
 * Positive button handler. An empty tag name shows an error on tagLayout and focuses it. Any other
 * name clears the error and runs the view model's saveTag on an IO thread; success goes to
 * SaveTagAction and failure to TagSaveErrorConsumer, both on the main thread.
 */
package app.ui.addtag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.view.View;

import com.belvodor.downloader.R;

public final class SaveTagClickListener implements View.OnClickListener {

    public final AddTagDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        boolean valid;

        // TextUtils.isEmpty treats null and "" alike, while a name made only of spaces passes.
        if (TextUtils.isEmpty(fragment.tagViewModel.state.tagName)) {
            fragment.binding.tagLayout.setErrorEnabled(true);
            fragment.binding.tagLayout.setError(fragment.getString(R.string.error_empty_name));
            fragment.binding.tagLayout.requestFocus();
            valid = false;
        } else {
            fragment.binding.tagLayout.setErrorEnabled(false);
            fragment.binding.tagLayout.setError(null);
            valid = true;
        }
        if (valid) {
            // The subscription goes into disposables, which onStop() disposes, so callbacks stop once
            // that runs.
            fragment.disposables.add(fragment.tagViewModel.saveTag().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveTagAction(fragment), new TagSaveErrorConsumer(fragment)));
        }
    }

    public SaveTagClickListener(AddTagDialogFragment addTagDialogFragment) {
        this.fragment = addTagDialogFragment;
    }
}
