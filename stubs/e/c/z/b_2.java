// Stand-in for RxJava 2's CompositeDisposable under its shrunk name e.c.z.b_2 (not served here under it): c = add, d() = clear (it stays usable); hands on to io.reactivex.disposables.CompositeDisposable.
package e.c.z;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class b_2 implements c_2 {
    private final CompositeDisposable set = new CompositeDisposable();

    public boolean c(Disposable d) {
        return set.add(d);
    }

    public void d() {
        set.clear();
    }

    @Override
    public void dispose() {
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        return set.isDisposed();
    }
}
