/*
 * Main activity button handler that builds a file chooser config, limits it to the single type
 * torrent, and launches FileManagerDialog for a result.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;

import java.util.Collections;

/**
 * Opens the .torrent file chooser; the chosen file comes back to MainActivity under request code 1.
 */
public final class OpenFileListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenFileListener(final MainActivity act) {
        mainActivity = act;
    }

    @Override
    public void onClick(final View view) {
        MainActivity act = mainActivity;
        Intent intent = new Intent(act, FileManagerDialog.class);
        FileManagerConfig config = new FileManagerConfig(
                null, act.getString(R.string.torrent_file_chooser_title), 0);
        // singletonList is immutable, so adding another type to this list later throws
        // UnsupportedOperationException.
        config.fileTypes = Collections.singletonList("torrent");
        // The config travels in the Intent, so its class must be Serializable or Parcelable for
        // this putExtra to compile.
        intent.putExtra("config", config);
        act.startActivityForResult(intent, 1);
    }
}
