// Stand-in for RxJava 2's EmptySubscription under its shrunk name e.c.d0.i.d_2 (not served here under it): hands on to io.reactivex.internal.subscriptions.EmptySubscription.
package e.c.d0.i;

import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscription;

public enum d_2 implements Subscription {
    INSTANCE;

    @Override
    public void request(long n) {
        EmptySubscription.INSTANCE.request(n);
    }

    @Override
    public void cancel() {
    }
}
