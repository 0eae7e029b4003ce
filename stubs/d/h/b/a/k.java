package d.h.b.a;

/** Stand-in for Guava (not served here under this name): VerifyException. */
public class k extends RuntimeException {
    public k(String message) {
        super(message);
    }

    public k(String message, Throwable cause) {
        super(message, cause);
    }
}
