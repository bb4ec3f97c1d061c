package d.d.d.k.d0;

import d.d.d.k.f0.l;

/** Replacement for Firestore's Query: here the path of one document. */
public class w {
    public final l a;

    public w(l a) {
        this.a = a;
    }

    public static w a(l path) {
        return new w(path);
    }
}
