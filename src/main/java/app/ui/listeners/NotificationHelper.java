package app.ui.listeners;

import android.app.NotificationManager;
import android.content.Context;

import app.ui.data.RepositoryHelper;
import app.ui.data.settings.SettingsRepository;

import c.i.c.m;

import com.belvodor.downloader.R;

/**
 * Класс для работы с нотификациями.
 */
public class NotificationHelper {

    /**
     * Статический экзепляр.
     */
    public static volatile NotificationHelper instance;

    /**
     * Контекст.
     */
    public Context context;

    /**
     * Менеджер нотификаций.
     */
    public NotificationManager notificationManager;

    /**
     * Настройки.
     */
    public SettingsRepository prefs;

    /**
     * Получение экземпляра класса.
     *
     * @param context контекст
     * @return экзепляр NotificationHelper
     */
    public static NotificationHelper getInstance(Context context) {
        // Double-checked lazy creation. The volatile field makes the fully built instance visible
        // to other threads. The context from the first call is kept for the life of the instance.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Конструктор.
     *
     * @param context контеекст
     */
    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.prefs = RepositoryHelper.getSettingsRepository(context);
    }

    /**
     * Показывает нотификацию об ошибках.
     *
     * @param title        тайтл
     * @param errorMessage текст ошибки
     */
    public void showErrorNotification(String title, String errorMessage) {
        // Error and status notifications share one channel id and one accent color.
        m builder = new m(context, "com.belvodor.downloader.DEFAULT_NOTIFY_CHAN_ID");
        builder.N.icon = R.drawable.ic_error_white_24dp;
        builder.D = c.i.d.a.b(context, R.color.purple_500);
        builder.f(title);
        builder.l(context.getString(R.string.torrent_error_notify_title));
        builder.e(context.getString(R.string.error_template, errorMessage));
        builder.g(16, true);
        builder.N.when = System.currentTimeMillis();
        builder.B = "err";
        // The id is the title's hash. A later notification with the same title replaces this one,
        // even if it is a status notification.
        notificationManager.notify(title.hashCode(), builder.b());
    }

    /**
     * Показывает нотификацию о выполненеии.
     *
     * @param title   тайтл
     * @param message текст сообщения
     */
    public void showStatusNotification(String title, String message) {
        m builder = new m(context, "com.belvodor.downloader.DEFAULT_NOTIFY_CHAN_ID");
        builder.N.icon = R.drawable.ic_info_white_24dp;
        builder.D = c.i.d.a.b(context, R.color.purple_500);
        builder.f(title);
        // Only status notifications set ticker text; error notifications use a sub-text instead.
        builder.N.tickerText = m.d(message);
        builder.e(message);
        builder.g(16, true);
        builder.N.when = System.currentTimeMillis();
        builder.B = "status";
        notificationManager.notify(title.hashCode(), builder.b());
    }

}
