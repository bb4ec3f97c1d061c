package d.d.d.k;

import d.d.b.a.k.a;
import d.d.b.a.k.g;

import org.json.JSONObject;

/** Replacement for the continuation that turns a read document into a snapshot. */
public class b_2 implements a<JSONObject, f_2> {
    public final e_2 a;

    public b_2(e_2 a) {
        this.a = a;
    }

    @Override
    public f_2 a(g<JSONObject> task) {
        return new f_2(a.b, a.a, task.result);
    }
}
