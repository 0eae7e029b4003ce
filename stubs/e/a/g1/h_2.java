package e.a.g1;

/** Stand-in for gRPC's AtomicLongCounter, which the served grpc-core keeps package-private. */
public final class h_2 implements j1 {
}
