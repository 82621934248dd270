// Stand-in for the Megvii SDK's Volley HttpHeaderParser (com.megvii.http.volley.toolbox.HttpHeaderParser):
// reads the cache entry and the text charset of an answer.
package com.megvii.http.volley.toolbox;

import com.megvii.http.volley.Cache;
import com.megvii.http.volley.NetworkResponse;

import java.util.Map;

public class HttpHeaderParser {
    private HttpHeaderParser() {
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // Unlike Volley, this sets no expiry or server date from the headers.
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.etag = header(response.headers, "ETag");
        return entry;
    }

    /** The charset named by the Content-Type header, else UTF-8. */
    static String parseCharset(Map<String, String> headers) {
        String type = header(headers, "Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        // Volley's default here is ISO-8859-1, not UTF-8.
        return "UTF-8";
    }

    private static String header(Map<String, String> headers, String name) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (name.equalsIgnoreCase(header.getKey())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }
}
