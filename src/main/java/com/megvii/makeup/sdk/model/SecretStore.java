/*
 * Encrypts content with the default native key and saves the Base64 result as a preference.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;

public final class SecretStore {

    public static void saveEncrypted(Context context, final String content) {
        PrefsStore.putPreference(context, "hf4sotG", CipherUtil.encryptWithDefaultKey(content));
    }

}
