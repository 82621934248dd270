// Stand-in for the Megvii SDK's Volley JsonObjectRequest (com.megvii.http.volley.toolbox.JsonObjectRequest):
// posts a JSON object (or gets, without one) and delivers the JSON object of the answer.
package com.megvii.http.volley.toolbox;

import com.megvii.http.volley.NetworkResponse;
import com.megvii.http.volley.Request;
import com.megvii.http.volley.Response;
import com.megvii.http.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class JsonObjectRequest extends Request<JSONObject> {
    private final String body;
    private final Response.Listener<JSONObject> listener;

    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(jsonRequest == null ? Method.GET : Method.POST, url, errorListener);
        this.body = jsonRequest == null ? null : jsonRequest.toString();
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Volley wraps a parse failure in a ParseError; this stub gives a plain VolleyError.
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
