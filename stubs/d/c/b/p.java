// Stand-in for Volley's RequestQueue under its shrunk name d.c.b.p (not served here under it): a = add, b = cancelAll of com.android.volley.RequestQueue.
package d.c.b;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class p extends RequestQueue {
    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    public void b(Object tag) {
        cancelAll(tag);
    }
}
