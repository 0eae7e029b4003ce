// Stand-in for RxAndroid's AndroidSchedulers under its shrunk name e.c.y.a.a (not served here): a() = a Scheduler that runs its work on the main looper.
package e.c.y.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    private static final Scheduler MAIN = Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r));

    public static Scheduler a() {
        return MAIN;
    }
}
