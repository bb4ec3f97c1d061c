package d.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Mobile Ads client registry; i.b.a(...) starts a native ad loader builder. */
public class p20 {
    public static p20 i = new p20();
    public Factory b = new Factory();

    public static class Factory {
        public z20 a(Context context, String unitId, kg0 adapters) {
            return new z20(context, unitId);
        }
    }
}
