package d.c.a.s;

import d.c.a.o.a_2;
import d.c.a.o.n.r;
import d.c.a.s.j.h;

/** Replacement for the image loader's request listener; returning true stops the view being set. */
public interface e_2<R> {
    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource);

    boolean a(r e, Object model, h<R> target, boolean isFirstResource);
}
