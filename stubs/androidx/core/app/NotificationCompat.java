// Stand-in for androidx.core (not served here): NotificationCompat, only for its Builder, which builds a framework Notification on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        /** The notification's own fields (icon, when, tickerText) as callers set them. */
        public final Notification mNotification = new Notification();
        public int mColor;
        public String mCategory;
        private final Context context;
        private final String channelId;
        private CharSequence title, text, subText;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        /** Cuts a text to 5120 chars. */
        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        public Builder setSubText(CharSequence subText) {
            this.subText = limitCharSequenceLength(subText);
            return this;
        }

        public void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        public Notification build() {
            // Only the icon, time, ticker, colour, category, three texts and flags reach the built
            // Notification. Other fields set on mNotification are dropped, though
            // NotificationCompat's builder carries them over.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setTicker(mNotification.tickerText)
                    .setColor(mColor)
                    .setCategory(mCategory)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSubText(subText);
            Notification n = builder.build();
            n.flags |= mNotification.flags;
            return n;
        }
    }
}
