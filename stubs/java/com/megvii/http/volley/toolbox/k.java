// Stand-in for the form fields class of the Megvii SDK's Volley copy (com.megvii.http.volley.toolbox.k,
// a name left by the SDK's obfuscation): a()s a field; encode() gives the fields as an
// application/x-www-form-urlencoded body.
package com.megvii.http.volley.toolbox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class k {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void a(String key, String value) {
        fields.put(key, value);
    }

    public byte[] encode() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
