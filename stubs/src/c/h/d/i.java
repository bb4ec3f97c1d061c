package c.h.d;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for AndroidX's NotificationManagerCompat: posts through the system manager. */
public class i {
    public Context a;
    public NotificationManager b_4;

    public i(Context context) {
        a = context;
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posts the task's notification. */
    public void a(a_2 task) {
        // Posts straight to the system manager and ignores pkg, while the library sends a
        // NotifyTask to a side-channel service.
        b_4.notify(task.tag, task.id, task.notification);
    }

    /** Stand-in for NotificationManagerCompat's NotifyTask. */
    public static class a_2 {
        public String pkg;
        public int id;
        public String tag;
        public Notification notification;

        public a_2(String pkg, int id, String tag, Notification notification) {
            this.pkg = pkg;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }
}
