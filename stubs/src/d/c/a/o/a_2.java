package d.c.a.o;

/** Replacement for the image loader's data source enum: where a loaded image came from. */
public enum a_2 {
    /**
     * The library's cache sources are absent, since nothing is cached here.
     */
    REMOTE, LOCAL
}
