package c.h.d;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat: requestPermissions. */
public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        // Calls Activity.requestPermissions at every API level, while ActivityCompat answers the
        // request itself below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
