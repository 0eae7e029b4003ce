package e.a.g1;

import java.util.concurrent.atomic.LongAdder;

/** Stand-in for gRPC (not served here): the LongAdder counter. */
public final class f2 implements j1 {
    /** Why LongAdder could not be used; null, as every Java 8+ runtime has it. */
    public static Throwable e;

    private final LongAdder adder = new LongAdder();

    @Override
    public void a(long delta) {
        adder.add(delta);
    }

    @Override
    public long b() {
        return adder.sum();
    }
}
