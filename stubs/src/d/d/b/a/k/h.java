package d.d.b.a.k;

/** Stand-in for the Tasks library's TaskCompletionSource: field a is the task it completes. */
public class h<T> {
    public final g<T> a = new g<>();

    public void a(T result) {
        a.a(result);
    }
}
