package d.d.d.k;

import d.d.d.k.d0.p;
import d.d.d.k.f0.l;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Replacement for Firestore: there is no server here, so the documents come from a JSON file keyed
 * by document path (system property firestore.data, default stubs/firestore.json).
 */
public class k {
    public final p g;

    public k(p g) {
        this.g = g;
    }

    /** The instance, reading the data file as it is now. */
    public static k b() {
        // Each call builds a new instance and rereads the file, unlike Firestore's single shared
        // instance.
        try {
            String path = System.getProperty("firestore.data", "stubs/firestore.json");
            return new k(new p(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A top-level collection. */
    public a_2 a(String path) {
        return new a_2(l.b(path), this);
    }
}
