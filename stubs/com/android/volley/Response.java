// Stand-in for Volley's Response (not served here): the listener interfaces of a request.
package com.android.volley;

public class Response<T> {
    protected Response() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
