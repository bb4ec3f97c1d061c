package d.c.a.s.j;

/** Replacement for the image loader's target type (the loader passes null). */
public interface h<R> {
}
