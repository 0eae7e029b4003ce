/*
 * Holds the chooser's config and current folder path, and lists that folder for the screen.
 * setConfig picks the start folder, openDir and upToParentDir move it, and childItems reads the
 * folder from disk on every call.
 */
package com.belvodor.downloader.ui.dialogs.filemanager;

import android.app.Application;
import android.os.Environment;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The file chooser: the current folder and what it lists. */
public class FileManagerViewModel extends AndroidViewModel {
    public FileManagerConfig config;
    public final ObservableField<String> curDir = new ObservableField<>();

    public FileManagerViewModel(Application application) {
        super(application);
    }

    public void setConfig(FileManagerConfig config) {
        this.config = config;
        File start = config.path != null ? new File(config.path) : Environment.getExternalStorageDirectory();
        // Falls back to the app's files folder when the configured or external folder is missing
        // or is not a folder.
        if (start == null || !start.isDirectory()) start = getApplication().getFilesDir();
        curDir.set(start.getAbsolutePath());
    }

    /** The folders, then the files of the chosen types (none in folder mode), each sorted by name. */
    public List<File> childItems() {
        File[] children = new File(curDir.get()).listFiles();
        List<File> dirs = new ArrayList<>(), files = new ArrayList<>();
        // listFiles gives null when the path is not a readable folder; the result is then empty.
        if (children == null) return dirs;
        // Files order by path, and all share a parent here, so this sorts by name; folders and
        // files each keep that order.
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) dirs.add(f);
            else if (config.type != FileManagerConfig.DIR_CHOOSER_MODE && hasType(f)) files.add(f);
        }
        dirs.addAll(files);
        return dirs;
    }

    private boolean hasType(File f) {
        if (config.fileTypes == null) return true;
        String name = f.getName().toLowerCase(Locale.ROOT);
        // A case-insensitive match on the ending, dot included: type "torrent" matches
        // "Film.TORRENT" but not a file named just "torrent".
        for (String type : config.fileTypes) if (name.endsWith("." + type.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    public void openDir(File dir) {
        // A path that is not a folder leaves the current folder unchanged.
        if (dir.isDirectory()) curDir.set(dir.getAbsolutePath());
    }

    public void upToParentDir() {
        File parent = new File(curDir.get()).getParentFile();
        // At the root there is no parent, so nothing changes.
        if (parent != null) curDir.set(parent.getAbsolutePath());
    }
}
