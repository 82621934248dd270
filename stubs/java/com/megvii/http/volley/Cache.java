// Stand-in for the Megvii SDK's Volley Cache (com.megvii.http.volley.Cache). Nothing is cached;
// only its Entry, the cacheable part of an answer, is used.
package com.megvii.http.volley;

import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public String etag;
        public Map<String, String> responseHeaders;
    }
}
