package com.galvania.net.okhttp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson for whole objects; org.json for single fields read out of a JSON object's text.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        return GSON.fromJson(json, token.getType());
    }

    /**
     * "" when the text is no JSON object or has no such key.
     */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    public static boolean getBoolean(String json, String key) {
        try {
            return new JSONObject(json).optBoolean(key);
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    /**
     * null when the text is no JSON object or the key holds no array.
     */
    public static JSONArray getJsonArray(String json, String key) {
        try {
            return new JSONObject(json).optJSONArray(key);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
