// Stand-in for RxJava 2's Schedulers under its shrunk name e.c.f0.a (not served here under it): c = Schedulers.io().
package e.c.f0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final Scheduler c = Schedulers.io();
}
