/*
 * Turns the form into a .torrent file on an I/O thread, writes it to disk and can start seeding
 * it. Progress and outcome reach the screen through two LiveData values. The state becomes
 * BUILDING at start, then FINISHED with the file or ERROR with the cause, and buildProgress
 * follows the builder's callback.
 */
package com.belvodor.downloader.ui.createtorrent;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.TorrentEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.model.CreateTorrentParams;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import swarm.TorrentBuilder;

/** Builds a .torrent from the form; with startSeeding the engine then seeds it. */
public class CreateTorrentViewModel extends AndroidViewModel {
    public final CreateTorrentParams mutableParams = new CreateTorrentParams();
    private final MutableLiveData<BuildState> state = new MutableLiveData<>(new BuildState(BuildState.Status.UNKNOWN, null, null));
    private final MutableLiveData<Integer> buildProgress = new MutableLiveData<>(0);

    public static class BuildState {
        public enum Status {
            UNKNOWN,
            BUILDING,
            FINISHED,
            ERROR
        }

        public final Status status;
        /** The .torrent made (FINISHED). */
        public final File torrentFile;
        /** Why it failed (ERROR); a FileNotFoundException when no file or folder is chosen. */
        public final Throwable err;

        public BuildState(Status status, File torrentFile, Throwable err) {
            this.status = status;
            this.torrentFile = torrentFile;
            this.err = err;
        }
    }

    public CreateTorrentViewModel(Application application) {
        super(application);
    }

    public LiveData<BuildState> getState() {
        return state;
    }

    public LiveData<Integer> getBuildProgress() {
        return buildProgress;
    }

    /** Builds on a worker thread; the state tells how it goes. */
    public void buildTorrent() {
        // These use setValue on the caller's thread, so buildTorrent must be called from the main
        // thread; the worker reports with postValue.
        state.setValue(new BuildState(BuildState.Status.BUILDING, null, null));
        buildProgress.setValue(0);
        // Any exception thrown by build, such as a piece size that is not a number or a failed
        // write, becomes an ERROR state.
        Completable.fromAction(this::build).subscribeOn(Schedulers.io()).subscribe(() -> { },
                e -> state.postValue(new BuildState(BuildState.Status.ERROR, null, e)));
    }

    private void build() throws Exception {
        CreateTorrentParams p = mutableParams;
        if (TextUtils.isEmpty(p.fileOrDirPath)) throw new FileNotFoundException("no file or folder chosen");
        File source = new File(p.fileOrDirPath);
        // The piece size field is read as KiB: "16" gives 16384 bytes, an empty field gives 0, and
        // text that is not a number throws.
        int pieceLength = TextUtils.isEmpty(p.pieceSize) ? 0 : Integer.parseInt(p.pieceSize.trim()) * 1024;
        byte[] bytes = TorrentBuilder.build(source, pieceLength, lines(p.trackers), lines(p.webSeeds), p.comments,
                getApplication().getString(R.string.app_name), p.isPrivate, p.skipFiles, buildProgress::postValue);
        // With no save path, the file goes to the default download folder and is named after the
        // source: a folder named Movies gives Movies.torrent.
        File out = TextUtils.isEmpty(p.filePath)
                ? new File(TorrentEngine.defaultDownloadDir(getApplication()), source.getName() + ".torrent")
                : new File(p.filePath);
        // Parent folders are created first so the write does not fail on a new path.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(bytes);
        }
        if (p.startSeeding) {
            // Seeding uses the source's parent folder as the save folder, so the engine finds the
            // data already in place; the torrent is added unpaused and not sequential.
            TorrentEngine.getInstance(getApplication()).addTorrent(Uri.fromFile(out), null,
                    Uri.fromFile(source.getAbsoluteFile().getParentFile()), false, false);
        }
        state.postValue(new BuildState(BuildState.Status.FINISHED, out, null));
    }

    private static List<String> lines(String text) {
        List<String> list = new ArrayList<>();
        // Whitespace around line breaks is swallowed and blank lines are dropped: "a", a blank
        // line, then "  b " gives the list a, b.
        if (text != null) for (String line : text.split("\\s*\\n\\s*")) if (!line.trim().isEmpty()) list.add(line.trim());
        return list;
    }
}
