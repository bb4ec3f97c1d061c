package d.d.b.a.g.a;

import android.content.Context;

import d.d.b.a.a.q.a_2;

/** Stand-in for the Mobile Ads entry point that hands out the rewarded video ad. */
public class s40 {
    public static s40 instance = new s40();

    public static s40 a() {
        return instance;
    }

    public a_2 a(Context context) {
        return new a7(context);
    }
}
