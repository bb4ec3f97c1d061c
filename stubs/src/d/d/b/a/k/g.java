package d.d.b.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Tasks library's Task: completes once, with a result or an exception. Listeners
 * run on the main thread, continuations on the executor given to them.
 */
public class g<T> {
    public static final Executor MAIN = new Executor() {
        @Override
        public void execute(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    };
    public boolean complete;
    public T result;
    public Exception exception;
    public List<Runnable> waiting = new ArrayList<>();

    /**
     * Completing a task a second time overwrites its result and exception here, while the Tasks
     * library rejects a repeat completion with an IllegalStateException.
     */
    public void set(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            result = value;
            exception = error;
            complete = true;
            run = waiting;
            waiting = new ArrayList<>();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    /** Completes the task with a result. */
    public void a(T value) {
        set(value, null);
    }

    public void when(final Executor executor, final Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(new Runnable() {
                    @Override
                    public void run() {
                        executor.execute(r);
                    }
                });
                return;
            }
        }
        executor.execute(r);
    }

    /** Whether the task completed without an exception. */
    public boolean d() {
        return complete && exception == null;
    }

    /** onSuccess listener. */
    public g<T> a(final e_2<T> listener) {
        when(MAIN, new Runnable() {
            @Override
            public void run() {
                if (d()) {
                    listener.a(result);
                }
            }
        });
        return this;
    }

    /** onComplete listener. */
    public g<T> a(final c_2<T> listener) {
        when(MAIN, new Runnable() {
            @Override
            public void run() {
                listener.a(g.this);
            }
        });
        return this;
    }

    public <R> g<R> a(a<T, R> continuation) {
        return a(MAIN, continuation);
    }

    /** A task for the continuation's value, run on the executor once this one completes. */
    public <R> g<R> a(Executor executor, final a<T, R> continuation) {
        final g<R> next = new g<>();
        when(executor, new Runnable() {
            @Override
            public void run() {
                try {
                    next.set(continuation.a(g.this), null);
                } catch (Exception e) {
                    next.set(null, e);
                }
            }
        });
        return next;
    }
}
