// Stand-in for RxJava 2's ScalarSubscription under its shrunk name e.c.d0.i.e_2 (not served here under it): emits one value on request, handed on to io.reactivex.internal.subscriptions.ScalarSubscription.
package e.c.d0.i;

import io.reactivex.internal.subscriptions.ScalarSubscription;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class e_2<T> implements Subscription {
    private final ScalarSubscription<T> inner;

    public e_2(Subscriber<? super T> subscriber, T value) {
        inner = new ScalarSubscription<>(subscriber, value);
    }

    @Override
    public void request(long n) {
        inner.request(n);
    }

    @Override
    public void cancel() {
        inner.cancel();
    }
}
