package com.galvania.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** What is not the JSON API: the pages the app opens in WebViews, and uploaded files. */
final class Pages {
    private Pages() {
    }

    /** A path of ours made absolute with the origin the client reached us at. */
    static String url(Req r, String path) {
        return path.startsWith("/") ? r.origin + path : path;
    }

    static void register(BackendServer s, State st) {
        for (JsonObject p : st.table("pages")) {
            String path = J.s(p, "path");
            s.on(path, r -> html(J.s(p, "title"), "<p>" + esc(J.s(p, "body")).replace("\n", "</p><p>") + "</p>"));
        }
        s.on("/page/productDescription.html", r -> description(st.get("products", r.s("productId"), "商品不存在")));
        s.on("/page/giftCardProductDescription.html", r -> description(st.get("products", r.s("productId"), "商品不存在")));
        s.on("/public/message-detail/", r -> {
            JsonObject m = st.get("messages", r.tail, "消息不存在");
            return html(J.s(m, "title"), "<p>" + esc(J.s(m, "content")) + "</p>");
        });
        // Every path under /img/ gets the same placeholder PNG from the images setting, whatever
        // image the request names, where an image route would serve the file it is asked for.
        s.on("/img/", r -> new BackendServer.Raw("image/png",
                java.util.Base64.getDecoder().decode(J.s(st.setting("images"), "placeholder"))));
        s.on("/upload/", r -> {
            byte[] b = st.uploads.get(r.tail);
            if (b == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new BackendServer.Raw(r.tail.endsWith(".mp4") ? "video/mp4" : "image/" + ext(r.tail), b);
        });
    }

    private static Object description(JsonObject p) {
        StringBuilder b = new StringBuilder("<p>" + esc(J.s(p, "caption")) + "</p>");
        for (String pic : J.strings(p, "detailPics")) {
            b.append("<img style=\"width:100%\" src=\"").append(esc(pic)).append("\"/>");
        }
        return html(J.s(p, "name"), b.toString());
    }

    private static BackendServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new BackendServer.Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        String e = dot < 0 ? "jpeg" : name.substring(dot + 1).toLowerCase();
        return "jpg".equals(e) ? "jpeg" : e;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    static String store(State st, Req r, Req.Upload f) {
        String name = st.randomDigits(10) + "-" + f.name.replaceAll("[^A-Za-z0-9._-]", "");
        st.uploads.put(name, f.bytes);
        return r.origin + "/upload/" + name;
    }
}
