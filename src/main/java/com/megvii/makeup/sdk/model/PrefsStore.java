/*
 * Writes and reads string values in the application context's private "meglive_data"
 * SharedPreferences, with a null context ignored on write and answered with the default on read.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 在SharedPreferences中读写字符串
 */
public final class PrefsStore {

  /**
   * 将字符串保存到SharedPreferences中
   */
  public static void putPreference(Context context, String key, Object value) {
    if (context == null) {
      return;
    }
    SharedPreferences preference =
        context.getApplicationContext().getSharedPreferences("meglive_data", Context.MODE_PRIVATE);
    SharedPreferences.Editor buildInfoEdtor = preference.edit();
    // The value is cast to String, so any other type throws ClassCastException; null passes the
    // cast.
    buildInfoEdtor.putString(key, (String) value);
    // commit writes synchronously on the calling thread.
    buildInfoEdtor.commit();
  }

  public static Object getPreference(Context context, String key, Object defValue) {
    if (context == null) {
      return defValue;
    }
    SharedPreferences buildInfoPref =
        context.getApplicationContext().getSharedPreferences("meglive_data", Context.MODE_PRIVATE);
    // defValue is cast to String as well.
    return buildInfoPref.getString(key, (String) defValue);
  }
}
