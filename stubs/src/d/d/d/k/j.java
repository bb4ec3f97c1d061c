package d.d.d.k;

/** Replacement for Firestore's EventListener: a value or an error. */
public interface j<T> {
    void a(T value, Exception error);
}
