// Stand-in for RxJava 2's CompletableOnSubscribe under its shrunk name e.c.e_2 (not served here under it): called with the emitter of each subscription.
package e.c;

public interface e_2 {
    void a(c_2 emitter) throws Exception;
}
