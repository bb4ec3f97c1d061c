package d.d.d.k;

import d.d.b.a.k.h;
import d.d.d.k.i0.t;

/** Replacement for the listener of a one-time get: the first snapshot completes the get. */
public class c_2 implements j<f_2> {
    public final h<f_2> a;
    public final h<t> b;
    public final a0 c;

    public c_2(h<f_2> a, h<t> b, a0 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void a(f_2 snapshot, Exception error) {
        if (!a.a.complete) {
            a.a.set(snapshot, error);
        }
    }
}
