// Stand-in for RxJava 2's Completable under its shrunk name e.c.b_2 (not served here under it): an io.reactivex.Completable over a source; the short members hand on to RxJava 2.
package e.c;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class b_2 extends Completable {
    final CompletableSource source;

    public b_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    public final b_2 k(Scheduler scheduler) {
        return new b_2(subscribeOn(scheduler));
    }

    public final b_2 g(Scheduler scheduler) {
        return new b_2(observeOn(scheduler));
    }

    public final Disposable i(Action onComplete, Consumer<? super Throwable> onError) {
        return subscribe(onComplete, onError);
    }
}
