package d.h.b.a;

/** Stand-in for Guava (not served here under this name): Verify. */
public final class j {
    private j() { }

    /** verify: throws k with the message, %s filled with arg, when expression is false. */
    public static void a(boolean expression, String template, Object arg) {
        if (!expression) throw new k(String.format(template, arg));
    }
}
