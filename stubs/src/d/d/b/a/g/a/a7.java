package d.d.b.a.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.a.a.c_2;
import d.d.b.a.a.q.a_2;
import d.d.b.a.a.q.b_2;

/**
 * Stand-in for the Mobile Ads rewarded video ad. Loads answer "no fill" (3) on the main thread,
 * unless c_2.fill is set; then b() plays the whole show through the listener.
 */
public class a7 implements a_2 {
    public Context context;
    public b_2 listener;
    public String unitId;
    public boolean loaded;

    public a7(Context context) {
        this.context = context;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, c_2 request) {
        this.unitId = unitId;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = c_2.fill;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.Z();
                } else {
                    listener.b(3);
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // All five callbacks run at once on the caller's thread, before b() returns; the
            // Mobile Ads ad calls them later, as the user watches.
            listener.n();
            listener.o();
            listener.a(new v6("coins", 1));
            listener.u();
            listener.r();
        }
    }
}
