package e.a.g1;

/** Stand-in for gRPC (not served here): the AtomicLong counter. */
public final class h_2 implements j1 {
}
