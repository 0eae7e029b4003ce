package app.ui.listeners2;

import android.view.View;

/**
 * Класс с бездействующим обработчиком нажатий.
 */
public final class MainNoopClickListener implements View.OnClickListener {

    /**
     * Единственный в своём роде.
     */
    public static final MainNoopClickListener INSTANCE = new MainNoopClickListener();

    /**
     * Empty body, so a click on a view with this listener has no effect.
     */
    @Override
    public void onClick(final View view) {
    }

}
