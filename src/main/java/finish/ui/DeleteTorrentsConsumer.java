/*
 * Receives the list of torrent ids built from the copied selection and passes it to the view
 * model's delete call, with deleteFiles fixed when the consumer is created.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeleteTorrentsConsumer implements Consumer<List<String>> {
    public final FinishFragment fragment;
    public final boolean deleteFiles;

    public DeleteTorrentsConsumer(FinishFragment fragment, boolean deleteFiles) {
        this.fragment = fragment;
        this.deleteFiles = deleteFiles;
    }

    @Override
    public void accept(List<String> torrentIds) {
        fragment.finishViewModel.deleteTorrents(torrentIds, deleteFiles);
    }
}
