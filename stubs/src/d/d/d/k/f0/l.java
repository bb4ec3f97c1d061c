package d.d.d.k.f0;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Replacement for Firestore's ResourcePath: the segments of a path such as "Main/a". */
public class l {
    public final List<String> a;

    public l(List<String> a) {
        this.a = a;
    }

    public static l b(String path) {
        return new l(Arrays.asList(path.split("/")));
    }

    /** This path followed by another. */
    public l a(l path) {
        List<String> segments = new ArrayList<>(a);
        segments.addAll(path.a);
        return new l(segments);
    }

    @Override
    public String toString() {
        return TextUtils.join("/", a);
    }
}
