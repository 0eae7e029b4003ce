// Stand-in for RxJava 2's Observable under a shrunk name (not served here under it): an io.reactivex.Observable over a source; the short members hand on to RxJava 2.
package e.c;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class n<T> extends Observable<T> {
    final ObservableSource<T> source;

    public n(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final n<T> f(Predicate<? super T> predicate) {
        return new n<>(filter(predicate));
    }

    public final <R> n<R> j(Function<? super T, ? extends R> mapper) {
        return new n<>(map(mapper));
    }

    public final u<List<T>> p() {
        return new u<>(toList());
    }

    public final n<T> k(Scheduler scheduler) {
        return new n<>(observeOn(scheduler));
    }

    public final Disposable m(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        return subscribe(onNext, onError, onComplete, onSubscribe);
    }
}
