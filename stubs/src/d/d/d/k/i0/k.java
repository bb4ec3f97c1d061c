package d.d.d.k.i0;

import d.d.d.k.j;

import java.util.concurrent.Executor;

/** Replacement for Firestore's AsyncEventListener: forwards each event on an executor. */
public class k<T> implements j<T> {
    public final Executor a;
    public final j<T> b;

    public k(Executor a, j<T> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(final T value, final Exception error) {
        // No mute flag here, while Firestore's AsyncEventListener drops events once muted.
        a.execute(new Runnable() {
            @Override
            public void run() {
                b.a(value, error);
            }
        });
    }
}
