package d.d.d.k.d0;

import d.d.b.a.k.g;

import org.json.JSONObject;

/** Replacement for the continuation after a document read: its result, or its failure. */
public class o {
    public static final d.d.b.a.k.a<JSONObject, JSONObject> a = new d.d.b.a.k.a<JSONObject, JSONObject>() {
        @Override
        public JSONObject a(g<JSONObject> task) throws Exception {
            if (task.exception != null) {
                throw task.exception;
            }
            return task.result;
        }
    };
}
