package d.d.b.a.a.q;

import d.d.b.a.g.a.v6;

/** Stand-in for the Mobile Ads rewarded video ad listener. */
public interface b_2 {
    /** Loaded. */
    void Z();

    /** Opened. */
    void n();

    /** Rewarded. */
    void a(v6 reward);

    /** Started. */
    void o();

    /** Closed. */
    void r();

    /** Failed to load. */
    void b(int errorCode);

    /** Left the app. */
    void s();

    /** Completed. */
    void u();
}
