package com.galvania.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The two ciphers that balance payment rests on, against vectors computed here with the JDK. */
@RunWith(RobolectricTestRunner.class)
public class PayCryptoTest {

    @Test
    public void payPasswordIsAesUnderTheMd5OfTheKey() throws Exception {
        String key = "0315-13800138000";
        String password = "123456";

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        String expected = Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));

        String actual = new EncryptorUtil().encrypt(key, password);
        assertEquals(expected, actual);
        // the server reads it back with the same key
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        assertEquals(password, new String(cipher.doFinal(Base64.getDecoder().decode(actual)), StandardCharsets.UTF_8));
    }

    @Test
    public void md5IsLowerCaseHex() throws Exception {
        // RFC 1321 test suite
        assertEquals("900150983cd24fb0d6963f7d28e17f72", VUtils.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", VUtils.md5(""));

        String paySign = "a1b2c3-202403150001-13800138000";
        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(paySign.getBytes(StandardCharsets.UTF_8))) {
            expected.append(String.format("%02x", b));
        }
        assertEquals(expected.toString(), VUtils.md5(paySign));
    }
}
