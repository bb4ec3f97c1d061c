package d.d.b.a.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Mobile Ads request (with its builder a_2). Also holds the switch that makes
 * every stand-in ad load succeed with a placeholder; off, every load answers "no fill" (3).
 */
public class c_2 {
    /** Set only by a test: true makes every ad load succeed. */
    public static boolean fill;

    public Data a;

    public c_2(Data data) {
        a = data;
    }

    /** The request data: the test device ids. */
    public static class Data {
        public Set<String> d = new HashSet<String>();

        public void a(String testDeviceId) {
            d.add(testDeviceId);
        }
    }

    /** Request builder. */
    public static class a_2 {
        public Data a = new Data();

        public c_2 a() {
            return new c_2(a);
        }
    }
}
