/*
 * Search button handler on the main screen. It starts the torrent search activity with an explicit
 * intent, using the main activity as the context, and does not finish the main activity.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.search.SearchTorrentActivity;

/**
 * Класс слушателя кнопки поиска.
 */
public final class MainSearchClickListener implements View.OnClickListener {

    /**
     * Экземпляр активити.
     */
    public final MainActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public MainSearchClickListener(final MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final View view) {
        MainActivity act = activity;
        Intent intent = new Intent(act, SearchTorrentActivity.class);
        act.startActivity(intent);
    }

}
