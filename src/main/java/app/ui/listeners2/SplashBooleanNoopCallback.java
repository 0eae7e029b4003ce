package app.ui.listeners2;

import app.ads.NativeAdLoader;

/**
 * Класс с бездействием в обработке запуска.
 */
public final class SplashBooleanNoopCallback implements NativeAdLoader.ResultCallback {

    /**
     * Экземпляр.
     */
    public static final SplashBooleanNoopCallback INSTANCE = new SplashBooleanNoopCallback();

    /**
     * The load result is ignored, whether it is true or false.
     */
    @Override
    public void onResult(boolean b) {
        // NOOP
    }

}
