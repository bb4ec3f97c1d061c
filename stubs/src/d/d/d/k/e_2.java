package d.d.d.k;

/** Replacement for Firestore's DocumentReference: its key and its Firestore. */
public class e_2 {
    public final d.d.d.k.f0.f_2 a;
    public final k b;

    public e_2(d.d.d.k.f0.f_2 a, k b) {
        this.a = a;
        this.b = b;
    }
}
