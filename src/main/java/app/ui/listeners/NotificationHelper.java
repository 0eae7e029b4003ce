/*
 * Posts error and status notifications through the system notification manager. One lazily created
 * instance is shared through getInstance, which keeps the first Context passed in and ignores
 * later ones. Both show methods build a notification on the same channel id and color, and differ
 * in icon, category, subtext and ticker. Each is posted under an id taken from the title's hash,
 * so a new notification with an equal title replaces the earlier one.
 */
package app.ui.listeners;

import android.app.NotificationManager;
import android.content.Context;

import app.ui.data.RepositoryHelper;
import app.ui.data.settings.SettingsRepository;

import androidx.core.app.NotificationCompat;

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
        // Double-checked locking: the check outside the lock skips locking once the instance
        // exists, and the volatile field makes the finished object visible to other threads. The
        // second check inside the lock stops two threads that both saw null from each creating an
        // instance.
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
        // On Android 8.0 and later, a notification posted to a channel id that has not been
        // created is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.belvodor.downloader.DEFAULT_NOTIFY_CHAN_ID");
        builder.mNotification.icon = R.drawable.ic_error_white_24dp;
        builder.mColor = androidx.core.content.ContextCompat.getColor(context, R.color.purple_500);
        builder.setContentTitle(title);
        builder.setSubText(context.getString(R.string.torrent_error_notify_title));
        // The error text is passed as the format argument of the error_template string resource.
        builder.setContentText(context.getString(R.string.error_template, errorMessage));
        builder.setFlag(16, true);
        builder.mNotification.when = System.currentTimeMillis();
        builder.mCategory = "err";
        // Using title.hashCode() as the id means repeated errors with the same title update one
        // notification instead of stacking up.
        notificationManager.notify(title.hashCode(), builder.build());
    }

    /**
     * Показывает нотификацию о выполненеии.
     *
     * @param title   тайтл
     * @param message текст сообщения
     */
    public void showStatusNotification(String title, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.belvodor.downloader.DEFAULT_NOTIFY_CHAN_ID");
        builder.mNotification.icon = R.drawable.ic_info_white_24dp;
        builder.mColor = androidx.core.content.ContextCompat.getColor(context, R.color.purple_500);
        builder.setContentTitle(title);
        // The ticker text goes through the builder's length limiter before it is set directly on
        // the notification.
        builder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(message);
        builder.setContentText(message);
        builder.setFlag(16, true);
        builder.mNotification.when = System.currentTimeMillis();
        builder.mCategory = "status";
        // This uses the same title-hash id as error notifications, so a status notification and an
        // error notification with the same title replace each other.
        notificationManager.notify(title.hashCode(), builder.build());
    }

}
