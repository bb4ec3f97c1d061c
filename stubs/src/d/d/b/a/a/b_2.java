package d.d.b.a.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d.d.b.a.a.l.k;
import d.d.b.a.g.a.ja0;
import d.d.b.a.g.a.z20;

/**
 * Stand-in for the Mobile Ads native ad loader. A load logs "no fill" (3) on the main thread,
 * unless c_2.fill is set: then the listener gets a placeholder ad.
 */
public class b_2 {
    public Context context;
    public z20 builder;

    public b_2(Context context, z20 builder) {
        this.context = context;
        this.builder = builder;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                k.a_2 listener = builder.listener == null ? null : builder.listener.a;
                if (!c_2.fill || listener == null) {
                    // The failure only goes to the log; unlike the Mobile Ads loader, no listener
                    // is told of error 3.
                    Log.w("Ads", "Native ad failed to load: 3");
                    return;
                }
                listener.a(new ja0("Ad headline", "Ad body", "Install", "Advertiser",
                        new ColorDrawable(0xFF3F51B5)));
            }
        });
    }
}
