// Stand-in for the Volley copy inside the Megvii makeup SDK (com.megvii.http.volley.Request): one
// HTTP request of a RequestQueue. a() gives its headers; the retry policy is the public field
// mRetryPolicy; parseNetworkResponse turns the answer into a Response, deliverResponse hands the
// result on (on the main thread).
package com.megvii.http.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> implements Comparable<Object> {
    /** The HTTP methods by number. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    public DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(2500, 1, 1f);

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The request's headers. */
    public Map<String, String> a() {
        return Collections.emptyMap();
    }

    /** The body to send, or null for none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
