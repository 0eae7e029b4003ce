/*
 * One hook with no arguments and no result, downloadComplete, for the home screen to implement.
 */
package d.q.a.i;

/**
 * The home screen, told when downloads complete.
 */
public interface HomeCallback {

    void downloadComplete();
}
