/*
 * Rx consumer that passes each list of torrent ids it receives to the fragment's view model for
 * deletion.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.main.MainFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class DeleteTorrentsConsumer implements Consumer<List<String>> {

    public final MainFragment fragment;
    /**
     * Set once at construction, so every call passes the same deleteFiles flag; a different choice
     * needs a separate consumer.
     */
    public final boolean deleteFiles;

    public DeleteTorrentsConsumer(MainFragment fragment, boolean deleteFiles) {
        this.fragment = fragment;
        this.deleteFiles = deleteFiles;
    }

    @Override
    public final void accept(List<String> list) {
        fragment.viewModel.deleteTorrents(list, deleteFiles);
    }

}
