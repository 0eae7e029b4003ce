// Stand-in for RxJava 2's Flowable under its shrunk name e.c.g_2 (not served here under it): an io.reactivex.Flowable over a source; the short members hand on to RxJava 2.
package e.c;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Comparator;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class g_2<T> extends Flowable<T> {
    final Publisher<T> source;

    public g_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
    }

    public final g_2<T> m(Scheduler scheduler) {
        return new g_2<>(subscribeOn(scheduler));
    }

    public final g_2<T> b(Predicate<? super T> predicate) {
        return new g_2<>(filter(predicate));
    }

    public final <R> g_2<R> f(Function<? super T, ? extends R> mapper) {
        return new g_2<>(map(mapper));
    }

    public final g_2<T> i(Comparator<? super T> comparator) {
        return new g_2<>(sorted(comparator));
    }

    /** flatMapSingle; the callers' mappers are typed loosely (they return Object), so the result is raw. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final g_2 d(Function<? super T, ?> mapper) {
        return new g_2(flatMapSingle((Function) mapper));
    }

    public final g_2<T> g(Scheduler scheduler) {
        return new g_2<>(observeOn(scheduler));
    }

    public final Disposable j(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Subscription> onSubscribe) {
        return subscribe(onNext, onError, onComplete, onSubscribe);
    }
}
