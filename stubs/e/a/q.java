package e.a;

/** Stand-in for gRPC (not served here): Context; this root context is never cancelled. */
public class q {
    /** isCancelled */
    public boolean W() {
        return false;
    }

    /** cancellationCause */
    public Throwable I() {
        return null;
    }
}
