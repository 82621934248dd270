// Stand-in for the Megvii SDK's Volley StringRequest (com.megvii.http.volley.toolbox.StringRequest):
// a request whose answer is delivered as text.
package com.megvii.http.volley.toolbox;

import com.megvii.http.volley.NetworkResponse;
import com.megvii.http.volley.Request;
import com.megvii.http.volley.Response;
import com.megvii.http.volley.VolleyError;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // On an unknown charset, Volley decodes with the platform default; this stub fails the
            // request instead.
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
