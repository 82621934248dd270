package com.megvii.makeup.sdk.listener;

import com.megvii.makeup.sdk.d.model.ProductGroup;

import org.json.JSONObject;

/**
 * Outcome of a charge request, with the product group it was sent for.
 */
public interface ResponseListener {

    void onSuccess(JSONObject response, ProductGroup group);

    void onFailure(int statusCode, byte[] data, ProductGroup group);
}
