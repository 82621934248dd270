package com.megvii.makeup.sdk.listener;

/**
 * Raw outcome of an SDK request: the response body as text, or the HTTP status (-1 when no
 * response arrived) with the raw body.
 */
public interface DataListener {

    void onSuccess(String response);

    void onFailure(int statusCode, byte[] data);
}
