// Stand-in for RxJava 2's RunnableDisposable under its shrunk name e.c.z.e_2 (not served here under it): runs the Runnable once on dispose (io.reactivex Disposables.fromRunnable).
package e.c.z;

import io.reactivex.disposables.Disposables;

public final class e_2 extends c_2.Of {
    public e_2(Runnable run) {
        super(Disposables.fromRunnable(run));
    }
}
