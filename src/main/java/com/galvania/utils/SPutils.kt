package com.galvania.utils

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException

/**
 * The app's settings store (one SharedPreferences file). A value is stored as the type it has;
 * get reads it back as the type of its default value. Kotlin callers also read it as
 * `SPutils[context, key, default]`.
 */
object SPutils {

    private const val FILE_NAME = "share_data"
    private const val KEY_TOKEN_TIME = "tokenTime"
    private const val KEY_REFRESH_TOKEN_TIME = "refreshTokenTime"
    private const val KEY_HISTORY = "searchHistory"

    private fun prefs(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores String, Int, Boolean, Long and Float values; other objects as their text. A null value removes the key. */
    @JvmStatic
    fun save(context: Context?, key: String, value: Any?) {
        val editor = prefs(context).edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** Reads key as the type of defaultValue, or defaultValue when absent. */
    @JvmStatic
    operator fun get(context: Context?, key: String, defaultValue: Any): Any {
        val sp = prefs(context)
        return when (defaultValue) {
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, null) ?: defaultValue.toString()
        }
    }

    /** Expiry of the access token in epoch milliseconds, or -1 for none. */
    @JvmStatic
    fun saveTokenTime(context: Context?, time: Long) {
        prefs(context).edit().putLong(KEY_TOKEN_TIME, time).apply()
    }

    @JvmStatic
    fun getTokenTime(context: Context?): Long = prefs(context).getLong(KEY_TOKEN_TIME, -1)

    /** Expiry of the refresh token in epoch milliseconds, or -1 for none. */
    @JvmStatic
    fun saveRefreshTokenTime(context: Context?, time: Long) {
        prefs(context).edit().putLong(KEY_REFRESH_TOKEN_TIME, time).apply()
    }

    @JvmStatic
    fun getRefreshTokenTime(context: Context?): Long = prefs(context).getLong(KEY_REFRESH_TOKEN_TIME, -1)

    /** Puts a search term first in the history; an earlier equal entry is dropped. */
    @JvmStatic
    fun saveHistory(context: Context?, term: String) {
        val history = getHistory(context) ?: mutableListOf()
        history.remove(term)
        history.add(0, term)
        prefs(context).edit().putString(KEY_HISTORY, JSONArray(history).toString()).apply()
    }

    /** The search history, newest first, or null when nothing is saved. */
    @JvmStatic
    fun getHistory(context: Context?): MutableList<String>? {
        val stored = prefs(context).getString(KEY_HISTORY, null) ?: return null
        return try {
            val array = JSONArray(stored)
            MutableList(array.length()) { array.getString(it) }
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    fun deleteHistory(context: Context?) {
        prefs(context).edit().remove(KEY_HISTORY).apply()
    }
}
