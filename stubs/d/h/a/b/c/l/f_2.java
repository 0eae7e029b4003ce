package d.h.a.b.c.l;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for Google Play services Tasks (not served here): Tasks. */
public final class f_2 {
    private f_2() { }

    /** Tasks.call: runs callable on executor; the task completes with its result or exception. */
    public static <T> d.h.a.b.j.j<T> c(Executor executor, Callable<T> callable) {
        d.h.a.b.j.j<T> task = new d.h.a.b.j.j<>();
        executor.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }
}
