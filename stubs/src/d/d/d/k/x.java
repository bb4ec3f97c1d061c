package d.d.d.k;

import java.util.List;

/** Replacement for Firestore's QuerySnapshot. */
public class x {
    public final List<f_2> a;

    public x(List<f_2> a) {
        this.a = a;
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    public List<f_2> b() {
        return a;
    }
}
