// Stand-in for the Megvii SDK's VolleyError (com.megvii.http.volley.VolleyError): a failed request,
// with the server's answer when there was one.
package com.megvii.http.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }
}
