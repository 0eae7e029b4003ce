// Stand-in for Volley's StringRequest under its shrunk name d.c.b.x.o (not served here under it): com.android.volley.toolbox.StringRequest with p() = getParams and o() = getHeaders.
package d.c.b.x;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class o extends StringRequest {
    @SuppressWarnings("unchecked")
    public o(int method, String url, d.c.b.q.b_2 listener, d.c.b.q.a errorListener) {
        super(method, url, listener, errorListener);
    }

    public Map<String, String> p() {
        return super.getParams();
    }

    public Map<String, String> o() {
        return super.getHeaders();
    }

    @Override
    protected final Map<String, String> getParams() {
        return p();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return o();
    }
}
