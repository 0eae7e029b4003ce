/*
 * RxJava consumer that ignores the emitted value and asks the home activity's view model to start
 * the engine each time a value arrives.
 */
package app.ui.listeners2;

import io.reactivex.functions.Consumer;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для запуска движка.
 */
public final class HomeEngineStartCallback implements Consumer {

    /**
     * Активити.
     */
    public final HomeActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public HomeEngineStartCallback(final HomeActivity act) {
        this.activity = act;
    }

    @Override
    public void accept(final Object ignored) {
        activity.viewModel.startEngine();
    }

}
