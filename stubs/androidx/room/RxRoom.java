// Stand-in for Room's RxRoom (not served here): a = createFlowable, a Flowable that runs the query on subscribe and again after each change of its tables (null results are skipped); a_4 = NOTHING.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {
    public static final Object a_4 = new Object();

    public static <T> Flowable<T> a(final RoomDatabase database, boolean inTransaction, final String[] tableNames, Callable<T> callable) {
        // inTransaction is ignored and Schedulers.io() used, where the library runs on the
        // database's query or transaction executor.
        Scheduler scheduler = Schedulers.io();
        final Maybe<T> query = Maybe.fromCallable(callable);
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(a_4);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(a_4);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler).flatMapMaybe(o -> query);
    }
}
