/*
 * JSON-object request that carries a caller-supplied map. The constructor hands the URL, body and
 * both listeners to JsonObjectRequest, and the a() override returns that same map exactly as it
 * was given.
 */
package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.http.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

final class HeaderJsonRequest extends JsonObjectRequest {

    private final MakeupRequests requests;

    private final Map headers;

    HeaderJsonRequest(MakeupRequests requests, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener, final Map headers) {
        super(url, jsonObject, listener, errorListener);
        this.requests = requests;
        this.headers = headers;
    }

    @Override
    public final Map<String, String> a() {
        return headers;
    }
}
