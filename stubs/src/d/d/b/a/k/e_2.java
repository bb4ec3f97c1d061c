package d.d.b.a.k;

/** Stand-in for the Tasks library's OnSuccessListener. */
public interface e_2<T> {
    void a(T result);
}
