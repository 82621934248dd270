package com.galvania.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Request signature: the non-empty parameters other than sign, sorted by name and joined as
 * "k1=v1&k2=v2", then "&key=" and the key appended, and the MD5 of that text (VUtils.md5).
 */
public class SignUtils {

    public static String getSign(Map<String, Object> params, String key) {
        List<String> names = new ArrayList<>(params.keySet());
        Collections.sort(names);
        StringBuilder source = new StringBuilder();
        for (String name : names) {
            Object value = params.get(name);
            if ("sign".equals(name) || value == null || String.valueOf(value).isEmpty()) {
                continue;
            }
            source.append(name).append('=').append(value).append('&');
        }
        source.append("key=").append(key);
        return VUtils.md5(source.toString());
    }
}
