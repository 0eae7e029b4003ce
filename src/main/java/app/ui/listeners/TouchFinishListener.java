package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.belvodor.downloader.ui.DrawerActivity;

/**
 * Слушатель касаний, который завершает активити.
 */
public final class TouchFinishListener implements View.OnTouchListener {

    /**
     * Ссылка на активити.
     */
    public final DrawerActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити, которое завершается
     */
    public TouchFinishListener(final DrawerActivity act) {
        activity = act;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Any touch on the view finishes the activity. Returning true consumes the event, so no
        // other handler receives it.
        activity.finish();
        return true;
    }

}
