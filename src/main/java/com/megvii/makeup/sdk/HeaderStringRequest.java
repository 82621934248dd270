package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.http.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * String request whose a() returns the map given to the constructor, exactly as given.
 */
public final class HeaderStringRequest extends StringRequest {

	private final MakeupRequests requests;

    private final Map headers;

    public HeaderStringRequest(MakeupRequests requests, String url, Response.Listener listener, Response.ErrorListener errorListener, final Map headers) {
        super(url, listener, errorListener);
        this.requests = requests ;
        this.headers = headers;
    }

    @Override
    public final Map<String, String> a() {
        return headers;
    }
}
