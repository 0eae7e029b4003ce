// Stand-in for RxJava 2's FlowableToListSingle under its shrunk name e.c.d0.e.b.z (not served here under it): a short Single of the list of all items, over io.reactivex's toList().
package e.c.d0.e.b;

import io.reactivex.Flowable;

import java.util.List;

import org.reactivestreams.Publisher;

public final class z<T> extends e.c.u<List<T>> {
    public z(Publisher<T> source) {
        super(Flowable.fromPublisher(source).toList());
    }
}
