// Stand-in for RxJava 2's CompletableCreate under its shrunk name e.c.d0.e.a.b_2 (not served here under it): an io.reactivex.Completable made by Completable.create; each subscription's emitter is an a.
package e.c.d0.e.a;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 extends Completable {
    private final Completable inner;

    public b_2(final e.c.e_2 source) {
        inner = Completable.create(emitter -> source.a(new a(emitter)));
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        inner.subscribe(observer);
    }

    /** The emitter: it holds its resource itself, so DisposableHelper.set can be called on it; the resource is disposed when the real emitter ends or is disposed. */
    public static final class a extends AtomicReference<Disposable> implements e.c.c_2 {
        private final CompletableEmitter inner;

        a(CompletableEmitter inner) {
            this.inner = inner;
            inner.setDisposable(Disposables.fromAction(() -> DisposableHelper.dispose(this)));
        }

        @Override
        public void onComplete() {
            inner.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            inner.onError(t);
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return inner.tryOnError(t);
        }

        @Override
        public void setDisposable(Disposable d) {
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            setDisposable(Disposables.fromAction(c::cancel));
        }

        @Override
        public boolean isDisposed() {
            return inner.isDisposed();
        }
    }
}
