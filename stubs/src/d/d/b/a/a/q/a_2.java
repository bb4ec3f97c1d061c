package d.d.b.a.a.q;

/** Stand-in for the Mobile Ads rewarded video ad; the stand-in is d.d.b.a.g.a.a7. */
public interface a_2 {
}
