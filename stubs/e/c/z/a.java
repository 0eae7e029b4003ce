// Stand-in for RxJava 2's ActionDisposable under its shrunk name e.c.z.a (not served here under it): runs the action once on dispose (io.reactivex Disposables.fromAction).
package e.c.z;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public final class a implements c_2 {
    private final Disposable d;

    public a(Action action) {
        d = Disposables.fromAction(action);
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
