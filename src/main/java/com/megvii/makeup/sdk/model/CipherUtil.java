/*
 * Encrypts and decrypts strings with the native MegDelta cipher, producing and reading single-line
 * Base64 text. Plaintext is padded with spaces to a multiple of 16 before encryption, and
 * decryption trims the result, so leading or trailing spaces in the original text are lost on a
 * round trip. The key is either the active SDK's native default key or one built by deriveKey from
 * a caller's key string, so BeautifyManager must already have an active SDK. Every public method
 * returns null or empty input unchanged. Each one prints exceptions from key lookup and the cipher
 * and returns null.
 */
package com.megvii.makeup.sdk.model;

import android.text.TextUtils;
import android.util.Base64;

import com.megvii.makeup.sdk.auth.BeautifyManager;
import com.megvii.makeup.sdk.jni.MegDelta;

public final class CipherUtil {

    /**
     * Encrypts with the default native key.
     *
     * @param planText content need to encrypt
     * @return encrypt value；null if encrypt failed
     */
    public static String encryptWithDefaultKey(final String planText) {
        if (TextUtils.isEmpty(planText)) {
            return planText;
        }
        try {
            String str = planText;
            // Pads by character count: 20 characters gain 12 spaces to reach 32.
            str = padToBlockSize(str);
            byte[] dataBytes = str.getBytes();
            // getBeautyRemoveSpeckles : default secret key for local key encrypt
            String key = BeautifyManager.getInstance().getActiveSdk().nativeGetBeautyRemoveSpeckles();
            byte[] encodedBytes = MegDelta.e(key, dataBytes);
            // Base64.DEFAULT breaks lines, so line breaks and spaces are stripped to give one
            // unbroken string.
            return new String(Base64.encode(encodedBytes, Base64.DEFAULT)).replaceAll("\r|\n| ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密 原始模式
     */
    public static String encryptPadded(final String strKey, final String planText) {
        if (TextUtils.isEmpty(planText)) {
            return planText;
        }

        try {
            byte[] dataBytes = planText.getBytes();
            if (null == dataBytes || 0 == dataBytes.length) {
                dataBytes = null;
            } else if (dataBytes.length % 16 != 0) {
                // Padding is worked out on the encoded bytes rather than on characters: 20 bytes
                // need 16 - 4 = 12 spaces, giving 32. A length already divisible by 16 is left as
                // it is.
                int paddings = 16 - (dataBytes.length % 16);
                byte[] outData = new byte[dataBytes.length + paddings];
                String addValue = "";
                for (int i = 0; i < paddings; i++) {
                    addValue += " ";
                }
                System.arraycopy(dataBytes, 0, outData, 0, dataBytes.length);
                System.arraycopy(addValue.getBytes(), 0, outData, dataBytes.length, paddings);
                dataBytes = outData;
            }

            // An empty key makes deriveKey return null. A key shorter than 32 characters makes it
            // throw, which ends in a null return here.
            String key = deriveKey(strKey);
            byte[] outEnData = MegDelta.e(key, dataBytes);
            return new String(Base64.encode(outEnData, Base64.DEFAULT)).replaceAll("\r|\n| ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptWithKey(final String keyStr, final String planText) {
        if (TextUtils.isEmpty(planText)) {
            return planText;
        }

        try {
            String str = planText;
            str = padToBlockSize(str);
            String key = deriveKey(keyStr);
            byte[] dataBytes = str.getBytes();

            byte[] encodedBytes = MegDelta.e(key, dataBytes);
            return new String(Base64.encode(encodedBytes, Base64.DEFAULT)).replaceAll("\r|\n| ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * local value decrypt
     *
     * @param encryptValue Base64 text to decrypt
     * @return decrypted text；null if decrypt failed
     */
    public static String decryptWithDefaultKey(final String encryptValue) {
        if (TextUtils.isEmpty(encryptValue)) {
            return encryptValue;
        }

        byte[] decodeByte = Base64.decode(encryptValue, Base64.DEFAULT);
        try {
            // getBeautyRemoveSpeckles : default secret key for local key encrypt
            String key = BeautifyManager.getInstance().getActiveSdk().nativeGetBeautyRemoveSpeckles();
            byte[] decodeResultByte = MegDelta.d(key, decodeByte);
            String result = new String(decodeResultByte);
            // trim removes the spaces that padding added before encryption.
            return result.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptWithKey(final String strKey, final String encryptValue) {
        if (TextUtils.isEmpty(encryptValue)) {
            return encryptValue;
        }

        byte[] decodeByte = Base64.decode(encryptValue, Base64.DEFAULT);
        try {
            // without a key string the default native key is used
            String key;
            // Only null selects the default key. An empty string goes to deriveKey, which returns
            // null.
            if (strKey == null) {
                key = BeautifyManager.getInstance().getActiveSdk().nativeGetBeautyRemoveSpeckles();
            } else {
                key = deriveKey(strKey);
            }
            byte[] decodeResultByte = MegDelta.d(key, decodeByte);

            String result = new String(decodeResultByte);
            return result.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pads the string with spaces to a multiple of 16 characters.
     *
     * @param dataStr text to pad
     * @return padded text; null or empty input is returned unchanged
     */
    private static String padToBlockSize(final String dataStr) {
        if (null == dataStr || dataStr.equals("")) {
            return dataStr;
        }

        int k = dataStr.length();
        k %= 16;
        if (k != 0) {
            // Example: length 35 gives 35 % 16 = 3, so 13 spaces bring it to 48.
            int paddings = (16 - k);
            StringBuilder buffer = new StringBuilder(dataStr);
            for (int i = 0; i < paddings; i++) {
                buffer.append(" ");
            }
            String ret = buffer.toString();
            return ret;
        }

        return dataStr;
    }

    /**
     * Builds a 32-character key from the first 32 characters of keyStr. Each character has its
     * lowest bit flipped, and the result, taken modulo the length of the native chatty string, is
     * used as an index into that string. keyStr must have at least 32 characters or substring
     * throws. Null or empty input gives null.
     */
    private static String deriveKey(final String keyStr) {
        if (keyStr == null || keyStr.length() == 0) {
            return null;
        }

        // beautyChatty be used for translate
        String chatty = BeautifyManager.getInstance().getActiveSdk().nativeGetBeautyChatty();
        //取key前32byte
        String keyTmp = keyStr.substring(0, 32);
        int len = chatty.length();
        char[] encKeys = keyTmp.toCharArray();

        for (int i = 0; i < 32; i++) {
            char mc = (char) (encKeys[i] ^ 0x01);
            // Example: 'a' (97) XOR 1 is 96, and with a 62-character table 96 % 62 = 34, so the
            // character at index 34 is used.
            mc %= len;
            encKeys[i] = chatty.charAt(mc);
        }
        return new String(encKeys);
    }
}
