package c.b.k;

import android.app.Activity;

/** Stand-in for AndroidX's AppCompatActivity: the base of every screen, a plain Activity. */
public class m extends Activity {
}
