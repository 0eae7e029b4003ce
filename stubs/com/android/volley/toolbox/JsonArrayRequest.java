// Stand-in for Volley's JsonArrayRequest (not served here): a GET whose reply is parsed as a JSONArray (UTF-8 unless Content-Type names a charset); a reply that is not an array is an error.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends Request<JSONArray> {
    private final Response.Listener<JSONArray> listener;

    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected JSONArray parseNetworkResponse(NetworkResponse response) throws VolleyError {
        try {
            return new JSONArray(new String(response.data, StringRequest.charset(response, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            // Throws a plain VolleyError; Volley's own request throws a ParseError here.
            throw new VolleyError(e);
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
