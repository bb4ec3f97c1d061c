package d.d.d.k.d0;

/** Replacement for Firestore's EventManager. */
public class e_2 {
    /** Listen options: include metadata changes, of the query, wait for a sync. */
    public static class a_2 {
        public boolean a, b, c;
    }
}
