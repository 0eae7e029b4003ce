// Stand-in for RxJava 2's Single under a shrunk name (not served here under it): an io.reactivex.Single over a source; the short members hand on to RxJava 2.
package e.c;

import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public class u<T> extends Single<T> {
    final SingleSource<T> source;

    public u(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    public final u<T> i(Scheduler scheduler) {
        return new u<>(subscribeOn(scheduler));
    }

    public final u<T> f(Scheduler scheduler) {
        return new u<>(observeOn(scheduler));
    }

    public final Disposable g(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }
}
