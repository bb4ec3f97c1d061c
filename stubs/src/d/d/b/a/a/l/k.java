package d.d.b.a.a.l;

/**
 * Stand-in for the Mobile Ads unified native ad: a() advertiser, b() body, c() call to action,
 * d() headline.
 */
public abstract class k {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    /** Listener told when a native ad has loaded. */
    public static abstract class a_2 {
        public abstract void a(k ad);
    }
}
