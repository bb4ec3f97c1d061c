package d.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import d.c.a.o.a_2;
import d.c.a.o.n.r;
import d.c.a.s.e_2;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Replacement for the image loader's request builder: fetches its model (an http/https/file URL
 * or a content: Uri) on a background thread, decodes it and, on the main thread, tells the
 * listeners and sets the bitmap on the ImageView.
 */
public class j<T> {
    /** Runs every fetch, one at a time, so a test can wait by submitting an empty task. */
    public static final ExecutorService E = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    public Context F;
    public Object G;
    public boolean M;
    public List<e_2<T>> H;

    public j(Context context) {
        F = context;
    }

    public j<T> a(Object model) {
        G = model;
        M = true;
        return this;
    }

    /**
     * Every call fetches and decodes the full image anew. There is no caching, no resizing to the
     * view and no cancelling of an earlier request into the same view, all of which the library's
     * builder does.
     */
    public void a(final ImageView view) {
        final Object model = M ? G : null;
        final List<e_2<T>> listeners = H;
        E.execute(new Runnable() {
            public void run() {
                Bitmap bitmap = null;
                Exception cause = null;
                try {
                    if (model != null) {
                        String url = model.toString();
                        InputStream in = url.startsWith("content:")
                                ? F.getContentResolver().openInputStream(Uri.parse(url))
                                : new URL(url).openStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    }
                } catch (Exception e) {
                    cause = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = cause;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (result == null) {
                            r error = new r("Failed to load " + model, failure);
                            if (listeners != null) {
                                for (e_2<T> listener : listeners) {
                                    listener.a(error, model, null, true);
                                }
                            }
                            return;
                        }
                        a_2 source = model.toString().startsWith("http") ? a_2.REMOTE : a_2.LOCAL;
                        boolean handled = false;
                        if (listeners != null) {
                            for (e_2<T> listener : listeners) {
                                handled |= listener.a((T) result, model, null, source, true);
                            }
                        }
                        if (!handled) {
                            view.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
