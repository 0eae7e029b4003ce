// Stand-in for androidx.core (not served here): NotificationCompat.Builder under its short name; b() builds a framework Notification on the given channel.
package c.i.c;

import android.app.Notification;
import android.content.Context;

public class m {
    /** The notification's own fields (icon, when, tickerText) as callers set them. */
    public final Notification N = new Notification();
    /** Colour. */
    public int D;
    /** Category. */
    public String B;
    private final Context context;
    private final String channelId;
    private CharSequence title, text, subText;

    public m(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        N.when = System.currentTimeMillis();
    }

    /** Cuts a text to 5120 chars. */
    public static CharSequence d(CharSequence cs) {
        return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }

    /** setContentTitle. */
    public m f(CharSequence title) {
        this.title = d(title);
        return this;
    }

    /** setContentText. */
    public m e(CharSequence text) {
        this.text = d(text);
        return this;
    }

    /** setSubText. */
    public m l(CharSequence subText) {
        this.subText = d(subText);
        return this;
    }

    /** setFlag. */
    public void g(int flag, boolean on) {
        N.flags = on ? N.flags | flag : N.flags & ~flag;
    }

    /** build. */
    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(N.icon)
                .setWhen(N.when)
                .setTicker(N.tickerText)
                .setColor(D)
                .setCategory(B)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText);
        Notification n = builder.build();
        n.flags |= N.flags;
        return n;
    }
}
