/*
 * Turns a failed request into a single DataListener.onFailure call. When there is no error or no
 * network response, it reports status -1 with the bytes of "timeout exception". Otherwise it
 * reports the HTTP status code and the raw response body.
 */
package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.http.volley.VolleyError;
import com.megvii.makeup.sdk.listener.DataListener;

final class JsonErrorListener implements Response.ErrorListener {

    private final MakeupRequests requests;

    private final DataListener listener;

    JsonErrorListener(MakeupRequests requests, DataListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A null error must return here, so that the networkResponse reads below never dereference
        // it.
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
