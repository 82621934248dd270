/*
 * Turns product data into JSON text with org.json. toJsonArray parses each string as a JSON object
 * and collects them in an array. The two group methods build one object holding group_id and an
 * item_list of product_id, token, is_billing and timestamp per item. They differ only in returning
 * that object bare or inside a one-element array. On JSONException the error is printed and
 * whatever was built so far is returned.
 */
package com.megvii.makeup.sdk.d.json;

import com.megvii.makeup.sdk.d.model.ProductGroup;
import com.megvii.makeup.sdk.d.model.ProductItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductJson {

    public static String toJsonArray(List<String> values) {
        JSONArray productSources = new JSONArray();
        try {
            // An invalid string ends the loop, so the strings after it are dropped. Example:
            // ["{\"a\":1}", "bad", "{\"b\":2}"] yields [{"a":1}].
            for (String item : values
            ) {
                JSONObject productItem = new JSONObject(item);
                productSources.put(productItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productSources.toString();
    }


    public static String toGroupJsonArray(ProductGroup productGroup) {
        JSONArray productSources = new JSONArray();
        JSONObject productGroupJson = new JSONObject();
        JSONArray productItemJson = new JSONArray();

        try {
            List<ProductItem> productItemList = productGroup.items;
            // An empty items list still produces "item_list":[] together with the group_id.
            int count = productGroup.items.size();
            for (int i = 0; i < count; i++) {
                JSONObject productItem = new JSONObject();
                productItem.put("product_id",productItemList.get(i).productId);
                productItem.put("token",productItemList.get(i).token);
                productItem.put("is_billing",productItemList.get(i).billing);
                productItem.put("timestamp",productItemList.get(i).timestamp);
                productItemJson.put(productItem);
            }
            productGroupJson.put("group_id", productGroup.groupId);
            productGroupJson.put("item_list", productItemJson);
            // The result has the shape [{"group_id":...,"item_list":[...]}], while
            // toGroupJsonObject returns the inner object alone.
            productSources.put(productGroupJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productSources.toString();
    }

    public static String toGroupJsonObject(ProductGroup productGroup) {
        JSONObject productGroupJson = new JSONObject();
        JSONArray productItemJson = new JSONArray();

        try {
            List<ProductItem> productItemList = productGroup.items;
            int count = productGroup.items.size();
            for (int i = 0; i < count; i++) {
                JSONObject productItem = new JSONObject();
                productItem.put("product_id",productItemList.get(i).productId);
                productItem.put("token",productItemList.get(i).token);
                productItem.put("is_billing",productItemList.get(i).billing);
                productItem.put("timestamp",productItemList.get(i).timestamp);
                productItemJson.put(productItem);
            }
            productGroupJson.put("group_id", productGroup.groupId);
            productGroupJson.put("item_list", productItemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return productGroupJson.toString();
    }
}
