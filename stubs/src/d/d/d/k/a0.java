package d.d.d.k;

/** Replacement for Firestore's Source: where a get reads from. */
public enum a0 {
    DEFAULT, CACHE
}
