/*
 * Handles picks from the main screen's speed-dial button: add a link, choose a torrent file, or
 * create a torrent, each of which opens its own screen. Any of these three picks then calls d on
 * the fab binding and returns true. An unknown id returns false and skips that call.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.AddLinkActivity;
import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;

import java.util.Collections;

/**
 * Класс для обработки нажатий на пункты плавающей кнопки.
 */
public final class SpeedDialActionListener implements SpeedDialView.OnActionSelectedListener {

    /**
     * Экземпляр активити.
     */
    public final MainActivity mainActivity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public SpeedDialActionListener(final MainActivity act) {
        mainActivity = act;
    }

    @Override
    public boolean onActionSelected(final SpeedDialActionItem speedDialActionItem) {
        MainActivity act = mainActivity;
        // The item's k field is compared against the three menu ids.
        switch (speedDialActionItem.k) {
            case R.id.main_fab_add_link:
                act.startActivity(new Intent(act, AddLinkActivity.class));
                break;

            case R.id.main_fab_open_file:
                Intent intent = new Intent(act, FileManagerDialog.class);
                // The file chooser is set up with a null first argument, the chooser title string
                // and 0, and is limited to the torrent file type.
                FileManagerConfig config = new FileManagerConfig(
                        null, act.getString(R.string.torrent_file_chooser_title),
                        0);
                config.fileTypes = Collections.singletonList("torrent");
                intent.putExtra("config", config);
                // The chooser's result comes back to the main activity's onActivityResult with
                // request code 1.
                act.startActivityForResult(intent, 1);
                break;

            case R.id.main_fab_create_torrent:
                act.startActivity(new Intent(act, CreateTorrentActivity.class));
                break;

            // Returning false reports the action as not handled and leaves the speed-dial
            // untouched.
            default:
                return false;
        }
        act.binding.mFabButton.d();
        return true;
    }

}
