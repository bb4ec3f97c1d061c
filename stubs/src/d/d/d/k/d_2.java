package d.d.d.k;

import org.json.JSONObject;

/** Replacement for the document listener: turns the client's document data into a snapshot. */
public class d_2 implements j<JSONObject> {
    public final e_2 a;
    public final c_2 b;

    public d_2(e_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void a(JSONObject data, Exception error) {
        b.a(error == null ? new f_2(a.b, a.a, data) : null, error);
    }
}
