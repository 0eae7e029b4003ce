/*
 * Carries the chooser's settings in the intent that opens FileManagerDialog; it is Serializable so
 * it can travel as an intent extra.
 */
package com.belvodor.downloader.ui.dialogs.filemanager;

import java.io.Serializable;
import java.util.List;

/** What the file chooser opens at and picks: type 0 a file, 1 a folder, 2 a file name to save to. */
public class FileManagerConfig implements Serializable {
    public static final int FILE_CHOOSER_MODE = 0;
    public static final int DIR_CHOOSER_MODE = 1;
    public static final int SAVE_FILE_MODE = 2;

    /**
     * The starting folder; when null or not a folder, the chooser starts elsewhere.
     */
    public String path;
    public String title;
    public int type;
    /** Extensions shown (without the dot); null shows every file. */
    public List<String> fileTypes;

    public FileManagerConfig(String path, String title, int type) {
        this.path = path;
        this.title = title;
        this.type = type;
    }
}
