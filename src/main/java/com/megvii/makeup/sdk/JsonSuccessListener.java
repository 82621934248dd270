/*
 * Forwards a successful response to DataListener.onSuccess as its JSON string. The response is
 * cast to JSONObject, so this listener fits only requests that deliver JSONObject results.
 */
package com.megvii.makeup.sdk;

import com.megvii.http.volley.Response;
import com.megvii.makeup.sdk.listener.DataListener;

import org.json.JSONObject;

final class JsonSuccessListener implements Response.Listener {

    private final MakeupRequests requests;

    private final DataListener listener;

    JsonSuccessListener(MakeupRequests requests, DataListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (listener != null) {
            listener.onSuccess(jsonObject.toString()) ;
        }
    }
}
