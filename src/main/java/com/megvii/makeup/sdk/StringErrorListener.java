/*
 * Reports a failed string request through DataListener.onFailure. With no error or no network
 * response, it reports status -1 and the bytes of "timeout exception". Otherwise it reports the
 * HTTP status code with the raw response body, so callers get the server's error payload
 * unchanged.
 */
package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.http.volley.VolleyError;
import com.megvii.makeup.sdk.listener.DataListener;

public final class StringErrorListener
        implements Response.ErrorListener {

    private final MakeupRequests requests;

    private final DataListener listener;

    public StringErrorListener(MakeupRequests requests, DataListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Returning on a null error keeps the networkResponse checks below from dereferencing
        // null.
        if (error == null) {
            if (listener != null) {
                listener.onFailure(-1, "timeout exception".getBytes()) ;
            }
            return ;
        }
        if (error.networkResponse == null) {
            if (listener != null) {
                listener.onFailure(-1, "timeout exception".getBytes()) ;
            }
        }

        if (error.networkResponse != null) {
            if (listener != null) {
                listener.onFailure(error.networkResponse.statusCode, error.networkResponse.data) ;
            }

            String data = new String(error.networkResponse.data);
        }
    }
}
