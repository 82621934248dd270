package com.galvania.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of one request parameter: AES/ECB/PKCS5Padding with the key's UTF-8 bytes as
 * the AES key (16, 24 or 32 bytes), the value's text encrypted, the result in Base64 without line
 * breaks.
 */
public class EncryptDecryptUtils {

    public static String aesEncryptByKey(Object value, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] sealed = cipher.doFinal(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
