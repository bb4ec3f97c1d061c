package d.d.d.k.d0;

import d.d.d.k.f0.f_2;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Replacement for the client's document read: the document's data, null when absent. */
public class n implements Callable<JSONObject> {
    public final p a;
    public final f_2 b;

    public n(p a, f_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public JSONObject call() {
        return a.b.optJSONObject(b.b.toString());
    }
}
