package d.d.b.a.k;

/** Stand-in for the Tasks library's OnCompleteListener. */
public interface c_2<T> {
    void a(g<T> task);
}
