// Stand-in for Volley's StringRequest (not served here): the reply body as a String in the charset of its Content-Type (ISO-8859-1 when none is named).
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parseNetworkResponse(NetworkResponse response) {
        return new String(response.data, charset(response, StandardCharsets.ISO_8859_1));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    static Charset charset(NetworkResponse response, Charset fallback) {
        try {
            return Charset.forName(HttpHeaderParser.parseCharset(response.headers, fallback.name()));
        } catch (IllegalArgumentException e) {
            // An unknown charset falls back here; Volley's StringRequest then decodes in the
            // platform default, and its JsonArrayRequest fails with a ParseError.
            return fallback;
        }
    }
}
