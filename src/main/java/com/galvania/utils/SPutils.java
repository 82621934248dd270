package com.galvania.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings store (one SharedPreferences file). A value is stored as the type it has;
 * get reads it back as the type of its default value.
 */
public class SPutils {

    private static final String FILE_NAME = "share_data";
    private static final String KEY_TOKEN_TIME = "tokenTime";
    private static final String KEY_REFRESH_TOKEN_TIME = "refreshTokenTime";
    private static final String KEY_HISTORY = "searchHistory";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores String, Integer, Boolean, Long and Float values; other objects as their text. A null value removes the key. */
    public static void save(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Reads key as the type of defaultValue, or defaultValue when absent. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /** Expiry of the access token in epoch milliseconds, or -1 for none. */
    public static void saveTokenTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_TOKEN_TIME, time).apply();
    }

    public static long getTokenTime(Context context) {
        return prefs(context).getLong(KEY_TOKEN_TIME, -1);
    }

    /** Expiry of the refresh token in epoch milliseconds, or -1 for none. */
    public static void saveRefreshTokenTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_REFRESH_TOKEN_TIME, time).apply();
    }

    public static long getRefreshTokenTime(Context context) {
        return prefs(context).getLong(KEY_REFRESH_TOKEN_TIME, -1);
    }

    /** Puts a search term first in the history; an earlier equal entry is dropped. */
    public static void saveHistory(Context context, String term) {
        List<String> history = getHistory(context);
        if (history == null) {
            history = new ArrayList<>();
        }
        history.remove(term);
        history.add(0, term);
        prefs(context).edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
    }

    /** The search history, newest first, or null when nothing is saved. */
    public static List<String> getHistory(Context context) {
        String stored = prefs(context).getString(KEY_HISTORY, null);
        if (stored == null) {
            return null;
        }
        List<String> history = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return history;
    }

    public static void deleteHistory(Context context) {
        prefs(context).edit().remove(KEY_HISTORY).apply();
    }
}
