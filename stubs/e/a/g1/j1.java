package e.a.g1;

/** Stand-in for gRPC (not served here): LongCounter. */
public interface j1 {
}
