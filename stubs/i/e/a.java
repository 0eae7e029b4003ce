// Stand-in for Reactive Streams' Publisher under its shrunk name i.e.a (not served here under it): the real org.reactivestreams.Publisher, a = subscribe.
package i.e;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public interface a<T> extends Publisher<T> {
    default void a(Subscriber<? super T> s) {
        subscribe(s);
    }
}
