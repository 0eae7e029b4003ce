package e.a;

/** Stand-in for gRPC (not served here): Status, a code with an optional description and cause. */
public final class a1 {
    /** Status.Code */
    public enum b_2 {
        OK(0), CANCELLED(1), UNKNOWN(2), INVALID_ARGUMENT(3), DEADLINE_EXCEEDED(4), NOT_FOUND(5),
        ALREADY_EXISTS(6), PERMISSION_DENIED(7), RESOURCE_EXHAUSTED(8), FAILED_PRECONDITION(9),
        ABORTED(10), OUT_OF_RANGE(11), UNIMPLEMENTED(12), INTERNAL(13), UNAVAILABLE(14),
        DATA_LOSS(15), UNAUTHENTICATED(16);

        /** The code's value. */
        public final int k;

        b_2(int value) {
            this.k = value;
        }
    }

    /** CANCELLED */
    public static final a1 g = new a1(b_2.CANCELLED, null, null);
    /** DEADLINE_EXCEEDED */
    public static final a1 i = new a1(b_2.DEADLINE_EXCEEDED, null, null);

    /** The code. */
    public final b_2 a_4;
    public final String b;
    /** The cause. */
    public final Throwable c;

    private a1(b_2 code, String description, Throwable cause) {
        this.a_4 = code;
        this.b = description;
        this.c = cause;
    }

    /** fromCodeValue */
    public static a1 c(int value) {
        for (b_2 code : b_2.values()) {
            if (code.k == value) return new a1(code, null, null);
        }
        return new a1(b_2.UNKNOWN, "Unknown code " + value, null);
    }

    /** fromThrowable: no status is carried by plain throwables, so UNKNOWN with the cause. */
    public static a1 d(Throwable t) {
        return new a1(b_2.UNKNOWN, null, t);
    }

    /** withDescription */
    public a1 g(String description) {
        return new a1(a_4, description, c);
    }

    /** withCause */
    public a1 f(Throwable cause) {
        return new a1(a_4, b, cause);
    }
}
