package d.d.d.k.d0;

import d.d.d.k.i0.k;

/** Replacement for Firestore's QueryListener: a query, its options and who hears it. */
public class x {
    public final w a;
    public final e_2.a_2 b;
    public final k c;

    public x(w a, e_2.a_2 b, k c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
