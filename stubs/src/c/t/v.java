package c.t;

import android.util.Log;

/** Stand-in for the libraries' small precondition and logging helpers. */
public class v {
    /** The first argument, or a NullPointerException with the message if it is null. */
    public static Object a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static Object b(Object value, Object message) {
        return a(value, message);
    }

    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
