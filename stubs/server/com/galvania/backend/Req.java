package com.galvania.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: its parameters gathered from the query, a form, a JSON object body or multipart
 * text parts (keys trimmed, so the app's "isAppFlag " arrives as isAppFlag), its uploaded files,
 * the caller's user when its token is known, and the origin the client reached us at.
 */
final class Req {
    final String method;
    final String path;
    /** For routes registered with a trailing slash: what follows it, e.g. the id of /public/brand/show/7. */
    String tail = "";
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    final String origin;
    final String token;
    final byte[] body;
    JsonObject user;
    /** The msg of a success answer: "ok", unless the route gives the message its answer carries. */
    String msg = "ok";

    static final class Upload {
        final String field;
        final String name;
        final byte[] bytes;

        Upload(String field, String name, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.bytes = bytes;
        }
    }

    Req(String method, String path, String query, String contentType, byte[] body, String host, String token) {
        this.method = method;
        this.path = path;
        this.origin = "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host);
        this.token = token;
        this.body = body;
        parseForm(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (body.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
            } else if (ct.contains("json") || (body[0] == '{' && !ct.contains("urlencoded"))) {
                parseJson(new String(body, StandardCharsets.UTF_8));
            } else if (!ct.startsWith("image/") && !ct.startsWith("video/")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.trim().isEmpty()) {
                params.put(k.trim(), v);
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseJson(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                    JsonElement v = x.getValue();
                    params.put(x.getKey().trim(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no parameters from the body
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
                String name = attr(head, "name");
                String file = attr(head, "filename");
                if (file != null) {
                    files.add(new Upload(name, file, data));
                } else if (name != null) {
                    params.put(name.trim(), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A parameter, "" when absent. */
    String s(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    String s(String k, String def) {
        String v = s(k);
        return v.isEmpty() ? def : v;
    }

    /** A required parameter. */
    String need(String k, String msg) {
        String v = s(k);
        if (v.isEmpty()) {
            throw ApiError.bad(msg);
        }
        return v;
    }

    int i(String k, int def) {
        String v = s(k);
        try {
            return v.isEmpty() ? def : new java.math.BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long l(String k, long def) {
        String v = s(k);
        try {
            return v.isEmpty() ? def : new java.math.BigDecimal(v).longValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean b(String k) {
        String v = s(k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** A comma separated list parameter. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        for (String x : s(k).split("[,，]")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** The signed-in user; routes under /app/ always have one. */
    JsonObject user() {
        if (user == null) {
            throw new ApiError(401, "登录失效,请重新登录");
        }
        return user;
    }

    int uid() {
        return J.i(user(), "id");
    }

    /** The page number under any of the app's paging keys. */
    int page(int def) {
        return i("page", i("currentPage", i("pageNo", def)));
    }

    int size(int def) {
        return i("size", i("pageSize", def));
    }
}
