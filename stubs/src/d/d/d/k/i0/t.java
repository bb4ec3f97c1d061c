package d.d.d.k.i0;

import android.app.Activity;

import d.d.d.k.d0.p;
import d.d.d.k.d0.x;

/** Replacement for Firestore's ListenerRegistration: the client, the listen and its listener. */
public class t {
    public final p a;
    public final x b;
    public final Activity c;
    public final k d;

    public t(p a, x b, Activity c, k d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
