package d.d.d.n;

import d.d.b.a.k.g;
import d.d.b.a.k.h;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase Messaging's FirebaseMessaging: records topic subscriptions. */
public class a_2 {
    public static a_2 instance = new a_2();
    public Set<String> topics = new HashSet<>();

    public static a_2 a() {
        return instance;
    }

    /** Subscribes to the topic; the task succeeds. */
    public g<Void> a(String topic) {
        // Any topic succeeds at once; FirebaseMessaging rejects malformed topic names.
        topics.add(topic);
        h<Void> s = new h<>();
        s.a(null);
        return s.a;
    }
}
