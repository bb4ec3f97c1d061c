package d.d.d.n;

/** Stand-in for Firebase Messaging's RemoteMessage: carries its notification. */
public class c_2 {
    public a_2 notification;

    public c_2(String title, String body) {
        notification = new a_2(title, body);
    }

    public a_2 c() {
        // Never null here; RemoteMessage.getNotification gives null without a notification
        // payload.
        return notification;
    }

    /** Stand-in for RemoteMessage.Notification: a title, b body. */
    public static class a_2 {
        public String a;
        public String b;

        public a_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}
