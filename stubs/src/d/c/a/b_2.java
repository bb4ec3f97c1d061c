package d.c.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

/** Replacement for the image loader's entry point: gives a bitmap request builder for a context. */
public class b_2 {
    public Context c;

    public b_2(Context context) {
        c = context;
    }

    /**
     * Unlike the library, the activity's lifecycle is not watched, so requests keep running after
     * it stops.
     */
    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public j<Bitmap> d() {
        return new j<Bitmap>(c);
    }
}
