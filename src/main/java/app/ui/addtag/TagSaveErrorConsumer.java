/*
 * Error callback of the save. A duplicate tag shows the tag_already_exists toast; any other error
 * is logged with its stack trace under the fragment's TAG and shows add_tag_failed. Neither case
 * dismisses the dialog, so the name can be changed and saved again.
 */
package app.ui.addtag;

import io.reactivex.functions.Consumer;

import android.util.Log;
import android.widget.Toast;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.addtag.AddTagViewModel;

public final class TagSaveErrorConsumer implements Consumer {

    public final AddTagDialogFragment fragment;

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        if (error instanceof AddTagViewModel.TagAlreadyExistsException) {
            Toast.makeText(fragment.activity, R.string.tag_already_exists, Toast.LENGTH_SHORT).show();
        } else {
            Log.e(AddTagDialogFragment.TAG, Log.getStackTraceString(error));
            Toast.makeText(fragment.activity, R.string.add_tag_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public TagSaveErrorConsumer(AddTagDialogFragment addTagDialogFragment) {

        this.fragment = addTagDialogFragment;
    }
}
