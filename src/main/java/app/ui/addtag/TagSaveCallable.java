/*
 * Wraps a blocking saveTagBlocking call for a fixed tag id and TagInfo as a Callable; it returns
 * null and lets TagAlreadyExistsException propagate to whoever runs it.
 */
package app.ui.addtag;

import com.belvodor.downloader.core.model.data.entity.TagInfo;
import com.belvodor.downloader.ui.addtag.AddTagViewModel;

import java.util.concurrent.Callable;

public final class TagSaveCallable implements Callable {

    public final AddTagViewModel viewModel;

    public final Long tagId;

    public final TagInfo tagInfo;

    @Override
    public final Object call() throws AddTagViewModel.TagAlreadyExistsException {
        this.viewModel.saveTagBlocking(this.tagId, this.tagInfo);
        return null;
    }

    public TagSaveCallable(AddTagViewModel addTagViewModel, Long tagId, TagInfo tagInfo) {

        this.viewModel = addTagViewModel;
        this.tagId = tagId;
        this.tagInfo = tagInfo;
    }
}
