// Stand-in for Reactive Streams' Subscriber under its shrunk name i.e.b_2 (not served here under it): the real org.reactivestreams.Subscriber; f = onSubscribe, a = onError, b = onComplete.
package i.e;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface b_2<T> extends Subscriber<T> {
    default void f(Subscription s) {
        onSubscribe(s);
    }

    default void a(Throwable t) {
        onError(t);
    }

    default void b() {
        onComplete();
    }
}
