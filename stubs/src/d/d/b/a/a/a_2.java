package d.d.b.a.a;

/** Stand-in for the Mobile Ads listener of an interstitial: a(int) failed, d() loaded. */
public abstract class a_2 {
    public void a(int errorCode) {
    }

    public void d() {
    }
}
