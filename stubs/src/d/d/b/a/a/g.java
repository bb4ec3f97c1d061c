package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads interstitial ad. Loads answer "no fill" (3) on the main thread,
 * unless c_2.fill is set; showing only counts the show.
 */
public class g {
    public Context context;
    public String unitId;
    public a_2 listener;
    public Ad a = new Ad();

    public g(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Load state of the interstitial: a load, b() loaded, c() loading, d() show. */
    public class Ad {
        public boolean loaded;
        public boolean loading;
        /** How many times the ad was shown. */
        public int shown;

        public void a(c_2.Data request) {
            loaded = false;
            loading = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                    loaded = c_2.fill;
                    if (listener == null) {
                        return;
                    }
                    if (loaded) {
                        listener.d();
                    } else {
                        listener.a(3);
                    }
                }
            });
        }

        public boolean b() {
            return loaded;
        }

        public boolean c() {
            return loading;
        }

        /**
         * Showing only counts and clears loaded; unlike the Mobile Ads interstitial, no ad screen
         * opens and the listener hears of no open or close.
         */
        public void d() {
            if (loaded) {
                loaded = false;
                shown++;
            }
        }
    }
}
