// Stand-in for Volley's RetryPolicy (not served here): the timeout of the next attempt, and whether a timed-out request is tried again.
package com.android.volley;

public interface RetryPolicy {
    int getCurrentTimeout();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
