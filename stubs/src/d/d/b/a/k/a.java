package d.d.b.a.k;

/** Stand-in for the Tasks library's Continuation: turns a completed task into a value. */
public interface a<T, R> {
    R a(g<T> task) throws Exception;
}
