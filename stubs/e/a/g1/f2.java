package e.a.g1;

/** Stand-in for gRPC's ReflectionLongAdderCounter, whose constructor and field the served grpc-core keeps package-private. */
public final class f2 implements j1 {
    /** Why LongAdder could not be used; null, as every Java 8+ runtime has it. */
    public static Throwable e;
}
