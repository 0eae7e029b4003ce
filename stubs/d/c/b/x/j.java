// Stand-in for Volley's JsonArrayRequest under its shrunk name d.c.b.x.j (not served here under it): com.android.volley.toolbox.JsonArrayRequest.
package d.c.b.x;

import com.android.volley.toolbox.JsonArrayRequest;

public class j extends JsonArrayRequest {
    @SuppressWarnings("unchecked")
    public j(String url, d.c.b.q.b_2 listener, d.c.b.q.a errorListener) {
        super(url, listener, errorListener);
    }
}
