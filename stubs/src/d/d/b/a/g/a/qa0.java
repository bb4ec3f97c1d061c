package d.d.b.a.g.a;

import d.d.b.a.a.l.k;

/** Stand-in for the Mobile Ads wrapper around a native ad listener. */
public class qa0 {
    public k.a_2 a;

    public qa0(k.a_2 listener) {
        a = listener;
    }
}
