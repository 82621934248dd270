/*
 * A Volley request whose listener receives the raw NetworkResponse during parsing rather than at
 * delivery, which is why deliverResponse does nothing.
 */
package com.megvii.makeup.sdk.model;

import com.megvii.http.volley.NetworkResponse;
import com.megvii.http.volley.Request;
import com.megvii.http.volley.Response;
import com.megvii.http.volley.toolbox.HttpHeaderParser;

public final class ResultRequest extends Request {
    private Response.Listener listener;

    private ResultRequest(final String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method code 0 is Volley's GET.
        super(0, url, errorListener);

        this.listener = listener;
    }

    /**
     * The only public constructor. The byte argument is not used and the call just forwards to the
     * private constructor.
     */
    public ResultRequest(final String url, Response.Listener listener, Response.ErrorListener errorListener,
            byte ignored) {
        this(url, listener, errorListener);
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        listener.onResponse(response);
        // The response itself is also returned as the parsed result, with cache headers read from
        // it.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public final void deliverResponse(Object response) {
        // the listener is already notified in parseNetworkResponse
    }

    @Override
    public final int compareTo(Object other) {
        return super.compareTo((Request) other);
    }
}
