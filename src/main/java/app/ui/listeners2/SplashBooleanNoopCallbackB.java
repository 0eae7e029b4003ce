package app.ui.listeners2;

import app.ads.AdLoader2;

/**
 * Класс с бездействием в обработке запуска.
 */
public final class SplashBooleanNoopCallbackB implements AdLoader2.ResultCallback {

    /**
     * Экземпляр.
     */
    public static final SplashBooleanNoopCallbackB INSTANCE = new SplashBooleanNoopCallbackB();

    /**
     * The load result is ignored, whether it is true or false.
     */
    @Override
    public void onResult(boolean b) {
        // NOOP
    }

}
