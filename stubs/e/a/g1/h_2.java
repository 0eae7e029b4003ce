package e.a.g1;

import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for gRPC (not served here): the AtomicLong counter. */
public final class h_2 implements j1 {
    private final AtomicLong counter = new AtomicLong();

    @Override
    public void a(long delta) {
        counter.getAndAdd(delta);
    }

    @Override
    public long b() {
        return counter.get();
    }
}
