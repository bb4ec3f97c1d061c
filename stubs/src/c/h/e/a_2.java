package c.h.e;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX's ContextCompat: checkSelfPermission. */
public class a_2 {
    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
