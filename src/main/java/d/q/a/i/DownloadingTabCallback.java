package d.q.a.i;

/**
 * What the downloading tab hands to HomeActivity.
 */
public interface DownloadingTabCallback {
}
