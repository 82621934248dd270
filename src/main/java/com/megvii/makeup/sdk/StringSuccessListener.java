/*
 * Casts a successful response to String and passes it straight to DataListener.onSuccess, so it
 * suits only requests whose results are strings. With a null listener the result is dropped.
 */
package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.makeup.sdk.listener.DataListener;

public final class StringSuccessListener
        implements Response.Listener {

    private final MakeupRequests requests;

    private final DataListener listener;

    public StringSuccessListener(MakeupRequests requests, DataListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        String string = (String) response;
        if (listener != null) {
            listener.onSuccess(string) ;
        }
    }
}
