// Stand-in for Volley's VolleyError (not served here): a failed request; it is also the shrunk d.c.b.u, which holds the behaviour.
package com.android.volley;

public class VolleyError extends d.c.b.u {
    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(NetworkResponse response) {
        super(response);
    }
}
