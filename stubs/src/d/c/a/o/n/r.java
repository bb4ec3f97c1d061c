package d.c.a.o.n;

/** Replacement for the image loader's load failure exception. */
public class r extends Exception {
    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
