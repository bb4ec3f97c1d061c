package d.d.d.k;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

/** Replacement for Firestore's DocumentSnapshot: the fields of one document (c null when absent). */
public class f_2 {
    public final k a;
    public final d.d.d.k.f0.f_2 b;
    public final JSONObject c;

    public f_2(k a, d.d.d.k.f0.f_2 b, JSONObject c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A new instance of type with each field of the document set on the field of that name. */
    public <T> T a(Class<T> type) {
        try {
            T object = type.newInstance();
            // A missing document throws here, while Firestore's toObject returns null; values are
            // set as parsed, without Firestore's type conversion.
            for (Iterator<String> it = c.keys(); it.hasNext(); ) {
                String name = it.next();
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(object, c.get(name));
                } catch (NoSuchFieldException e) {
                    // unknown properties are ignored
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A string field, null when the document or the field is absent. */
    public String a(String name) {
        return c == null ? null : (String) c.opt(name);
    }
}
