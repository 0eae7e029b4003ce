/*
 * A single hook with no arguments and no result, for the finished tab's menu click.
 */
package d.q.a.i;

/**
 * What the finished tab hands to HomeActivity.
 */
public interface FinishedTabCallback {

    void onFinishedTabMenuClickListener();
}
