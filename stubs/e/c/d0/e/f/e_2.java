// Stand-in for RxJava 2's SingleFlatMap under its shrunk name e.c.d0.e.f.e_2 (not served here under it): a short Single over io.reactivex's SingleFlatMap.
package e.c.d0.e.f;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class e_2<T, R> extends e.c.u<R> {
    public e_2(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(new SingleFlatMap<T, R>(source, mapper));
    }
}
