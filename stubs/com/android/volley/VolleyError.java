// Stand-in for Volley's VolleyError (not served here): a failed request (an HTTP status outside 2xx, or the cause).
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(NetworkResponse response) {
        // Keeps only the status in the message; Volley's VolleyError keeps the reply in its
        // networkResponse field.
        super("HTTP " + response.statusCode);
    }
}
