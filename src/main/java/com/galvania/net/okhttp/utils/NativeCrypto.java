package com.galvania.net.okhttp.utils;

/**
 * The request-signing secret comes from the app's native library, which the tree does not hold;
 * NetService.sign() is its only reader.
 */
public class NativeCrypto {

    public static native String getP();
}
