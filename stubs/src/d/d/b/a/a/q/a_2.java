package d.d.b.a.a.q;

import d.d.b.a.a.c_2;

/** Stand-in for the Mobile Ads rewarded video ad; the stand-in is d.d.b.a.g.a.a7. */
public interface a_2 {
    /** Sets the listener. */
    void a(b_2 listener);

    /** Loads an ad for the unit. */
    void a(String unitId, c_2 request);

    /** Whether an ad is loaded. */
    boolean a();

    /** Shows the loaded ad. */
    void b();
}
