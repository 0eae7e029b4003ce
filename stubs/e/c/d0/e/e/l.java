// Stand-in for RxJava 2's ObservableFromIterable under its shrunk name e.c.d0.e.e.l (not served here under it): a short Observable over io.reactivex's ObservableFromIterable.
package e.c.d0.e.e;

import io.reactivex.internal.operators.observable.ObservableFromIterable;

public final class l<T> extends e.c.n<T> {
    public l(Iterable<? extends T> source) {
        super(new ObservableFromIterable<T>(source));
    }
}
