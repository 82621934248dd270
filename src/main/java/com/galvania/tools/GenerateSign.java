/*
 * Stateless helper: each call draws a new nonce, so two calls with the same key, secret and times
 * still give different signatures. The secret never appears in the output, only the MAC made with
 * it and the plain text it covers.
 */
package com.galvania.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The makeup SDK's app signature: raw = "a=key&b=expire&c=now&d=random" (times in seconds),
 * sign = Base64(HmacSHA1(secret, raw) followed by raw).
 */
public class GenerateSign {

    public static String appSign(String apiKey, String apiSecret, long currentTime, long expireTime) {
        // nextInt(Integer.MAX_VALUE) stays in 0..2147483646, so the nonce never adds a minus sign
        // to the text.
        int random = new SecureRandom().nextInt(Integer.MAX_VALUE);
        String raw = "a=" + apiKey + "&b=" + expireTime + "&c=" + currentTime + "&d=" + random;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // HmacSHA1 yields 20 bytes, so for a 60-byte raw text the joined array is 80 bytes.
            byte[] hmac = mac.doFinal(raw.getBytes(StandardCharsets.UTF_8));
            byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
            byte[] signed = new byte[hmac.length + rawBytes.length];
            System.arraycopy(hmac, 0, signed, 0, hmac.length);
            System.arraycopy(rawBytes, 0, signed, hmac.length, rawBytes.length);
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline.
            return Base64.encodeToString(signed, Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            // A missing HmacSHA1 or a rejected key becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
