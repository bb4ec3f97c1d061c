package d.d.d.k;

import d.d.b.a.k.g;
import d.d.b.a.k.h;
import d.d.d.k.f0.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Replacement for Firestore's CollectionReference. */
public class a_2 {
    public final l a;
    public final k b;

    public a_2(l a, k b) {
        this.a = a;
        this.b = b;
    }

    /** The document of that id in this collection. */
    public e_2 a(String id) {
        // Any id is accepted here, while Firestore throws IllegalArgumentException when the joined
        // path does not name a document.
        return new e_2(new d.d.d.k.f0.f_2((l) a.a(l.b(id))), b);
    }

    /** Gets the collection's documents, in id order. */
    public g<x> a() {
        String prefix = a + "/";
        List<String> paths = new ArrayList<>();
        for (Iterator<String> it = b.g.b.keys(); it.hasNext(); ) {
            String path = it.next();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                paths.add(path);
            }
        }
        Collections.sort(paths);
        List<f_2> documents = new ArrayList<>();
        for (String path : paths) {
            documents.add(new f_2(b, new d.d.d.k.f0.f_2(l.b(path)), b.g.b.optJSONObject(path)));
        }
        h<x> source = new h<>();
        source.a(new x(documents));
        return source.a;
    }
}
