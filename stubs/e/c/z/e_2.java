// Stand-in for RxJava 2's RunnableDisposable under its shrunk name e.c.z.e_2 (not served here under it): runs the Runnable once on dispose (io.reactivex Disposables.fromRunnable).
package e.c.z;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class e_2 implements c_2 {
    private final Disposable d;

    public e_2(Runnable run) {
        d = Disposables.fromRunnable(run);
    }

    @Override
    public void dispose() {
        d.dispose();
    }

    @Override
    public boolean isDisposed() {
        return d.isDisposed();
    }
}
