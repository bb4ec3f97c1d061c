package d.d.d.k.f0;

/** Replacement for Firestore's DocumentKey: the path of a document. */
public class f_2 {
    public final l b;

    public f_2(l b) {
        this.b = b;
    }
}
