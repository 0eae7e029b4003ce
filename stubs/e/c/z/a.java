// Stand-in for RxJava 2's ActionDisposable under its shrunk name e.c.z.a (not served here under it): runs the action once on dispose (io.reactivex Disposables.fromAction).
package e.c.z;

import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public final class a extends c_2.Of {
    public a(Action action) {
        super(Disposables.fromAction(action));
    }
}
