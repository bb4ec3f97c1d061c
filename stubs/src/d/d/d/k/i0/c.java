package d.d.d.k.i0;

import d.d.b.a.k.g;

import java.util.concurrent.Callable;

/** Replacement for Firestore's AsyncQueue: runs a call and gives its Task. */
public class c {
    public <T> g<T> a(Callable<T> call) {
        g<T> task = new g<>();
        try {
            // Runs the call at once on the calling thread, unlike Firestore's AsyncQueue, which
            // runs it on its own worker thread.
            task.a(call.call());
        } catch (Exception e) {
            task.set(null, e);
        }
        return task;
    }
}
