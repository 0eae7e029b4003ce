// Stand-in for RxJava 2's FlowableFromIterable under its shrunk name e.c.d0.e.b.p (not served here under it): a short Flowable over io.reactivex's FlowableFromIterable.
package e.c.d0.e.b;

import io.reactivex.internal.operators.flowable.FlowableFromIterable;

public final class p<T> extends e.c.g_2<T> {
    public p(Iterable<? extends T> source) {
        super(new FlowableFromIterable<T>(source));
    }
}
