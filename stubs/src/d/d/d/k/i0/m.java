package d.d.d.k.i0;

import d.d.b.a.k.g;

import java.util.concurrent.Executor;

/** Replacement for Firestore's Executors: a is the main thread, where callbacks run. */
public class m {
    public static final Executor a = g.MAIN;
}
