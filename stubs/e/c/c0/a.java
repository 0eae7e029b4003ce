// Stand-in for RxJava 2's Action under its shrunk name e.c.c0.a (not served here under it): the real io.reactivex.functions.Action, run().
package e.c.c0;

public interface a extends io.reactivex.functions.Action {
}
