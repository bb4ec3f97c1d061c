/*
 * Waits three times for an empty task submitted to d.c.a.j.E, idling the main looper after each,
 * so work passed back and forth between them settles before tests assert.
 */
package ak.akx.spotlight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Lets the app's loads finish: the image loader's thread, then what it posted to the main thread. */
public class Loads {
    public static void finish() throws Exception {
        for (int i = 0; i < 3; i++) {
            d.c.a.j.E.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
