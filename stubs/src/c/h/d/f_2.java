package c.h.d;

import android.app.Notification;
import android.content.Context;

/** Stand-in for AndroidX's NotificationCompat.Builder: title, text, small icon, auto-cancel. */
public class f_2 {
    public Context context;
    public String channelId;
    public CharSequence title;
    public CharSequence text;
    public boolean autoCancel;
    /** Holds the small icon the caller sets. */
    public Notification N = new Notification();

    public f_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public f_2 b(CharSequence title) {
        this.title = title;
        return this;
    }

    public f_2 a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public f_2 a(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Builds the notification on the channel. */
    public Notification a() {
        // Uses the platform builder with a channel id, so it needs API 26; NotificationCompat also
        // builds on older releases.
        return new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(N.icon)
                .setAutoCancel(autoCancel)
                .build();
    }
}
