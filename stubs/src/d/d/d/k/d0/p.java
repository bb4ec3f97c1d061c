package d.d.d.k.d0;

import d.d.d.k.i0.c;
import d.d.d.k.i0.k;

import org.json.JSONObject;

/** Replacement for Firestore's client: holds the documents by path. */
public class p {
    public final JSONObject b;
    public final c c = new c();

    public p(JSONObject b) {
        this.b = b;
    }

    /** Listens to the document the query names: sends its data (null when absent). */
    public x a(w query, e_2.a_2 options, k<JSONObject> listener) {
        x queryListener = new x(query, options, listener);
        listener.a(b.optJSONObject(query.a.toString()), null);
        return queryListener;
    }
}
