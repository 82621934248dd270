package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.http.volley.toolbox.StringRequest;
import com.megvii.http.volley.toolbox.k;

import java.util.Map;

/**
 * Form POST whose a() returns the map given to the constructor, exactly as given. The body is the
 * form fields in m.
 */
public final class HeaderStringRequest extends StringRequest {

	private final MakeupRequests requests;

    private final Map headers;

    /** The form fields sent as the body. */
    public k m;

    public HeaderStringRequest(MakeupRequests requests, String url, Response.Listener listener, Response.ErrorListener errorListener, final Map headers) {
        super(Method.POST, url, listener, errorListener);
        this.requests = requests ;
        this.headers = headers;
    }

    @Override
    public final Map<String, String> a() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        return m == null ? null : m.encode();
    }
}
