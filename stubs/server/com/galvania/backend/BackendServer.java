package com.galvania.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's API in its {code, msg, data} envelope from state held in memory, seeded from
 * stubs/server/seed.json. Run: BackendServer [port] (0 or none = a free port; the port is printed).
 * The app reaches it when the system property galvania.origin names its origin.
 * Tests start it in-process (new BackendServer(0).start()), read its state and play the parts no
 * HTTP client may: the SMS code it "sent", and a WeChat/Alipay payment completing (markPaid).
 */
public final class BackendServer {
    public static final String SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();

    public BackendServer(int port) throws IOException {
        this(port, Paths.get(SEED));
    }

    public BackendServer(int port, Path seed) throws IOException {
        state = new State(seed);
        Pages.register(this, state);
        AccountRoutes.register(this, state);
        MallRoutes.register(this, state);
        ProductRoutes.register(this, state);
        CartRoutes.register(this, state);
        OrderRoutes.register(this, state);
        CommunityRoutes.register(this, state);
        MeRoutes.register(this, state);
        ShopOwnerRoutes.register(this, state);
        ServiceRoutes.register(this, state);
        LiveRoutes.register(this, state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    /** Registers a path; a path ending in "/" also takes what follows it (Req.tail). */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's galvania.origin setting. */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code "sent" to a phone, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** A WeChat/Alipay payment completing: only a test may call this; no route does. */
    public void markPaid(String orderNum) {
        synchronized (state) {
            Orders.markPaid(state, orderNum, "1");
        }
    }

    /** The merchant ships a paid order (or has it ready at the store), or serves a paid booking. */
    public void fulfil(String orderNum) {
        synchronized (state) {
            Orders.fulfil(state, orderNum);
        }
    }

    /** Signs a user in as the login routes do and returns the LoginBean fields. */
    public Map<String, Object> login(String phone) {
        synchronized (state) {
            JsonObject u = state.userByPhone(phone);
            return u == null ? null : state.login(u);
        }
    }

    /** A table of the state (users, products, cartItems, orders, posts, ...), for tests to read. */
    public List<JsonObject> table(String name) {
        synchronized (state) {
            return state.table(name);
        }
    }

    /** A settings object of the seed (appVersion, withdrawal, ...), for tests to read and change. */
    public JsonObject setting(String name) {
        synchronized (state) {
            return state.setting(name);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        // the raw target, since java.net.URI reads a path that starts with "//" as an authority
        String target = ex.getRequestURI().toString();
        String path = normalize(target.contains("?") ? target.substring(0, target.indexOf('?')) : target);
        int status = 200;
        Object out;
        synchronized (state) {
            Route route = routes.get(path);
            String tail = "";
            if (route == null) {
                int cut = path.lastIndexOf('/');
                route = cut > 0 ? routes.get(path.substring(0, cut + 1)) : null;
                tail = cut > 0 ? path.substring(cut + 1) : "";
            }
            if (route == null) {
                status = 404;
                out = envelope(404, "接口不存在", null);
            } else {
                String token = token(ex);
                Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body,
                        ex.getRequestHeaders().getFirst("Host"), token);
                r.tail = tail;
                r.user = state.userOf(token);
                try {
                    if (path.startsWith("/app/") && r.user == null) {
                        throw new ApiError(401, "登录失效,请重新登录");
                    }
                    Object data = route.handle(r);
                    out = data instanceof Raw ? data : envelope(200, r.msg, data == null ? "" : data);
                } catch (ApiError e) {
                    out = envelope(e.code, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    out = envelope(500, "服务器内部错误", null);
                }
            }
        }
        byte[] bytes;
        String type;
        String host = ex.getRequestHeaders().getFirst("Host");
        if (out instanceof Raw) {
            bytes = ((Raw) out).body;
            type = ((Raw) out).type;
        } else {
            // the seed's pictures are served here: their paths become URLs of this server
            String json = J.GSON.toJson(out).replace("\"/img/", "\"http://" + (host == null ? "127.0.0.1" : host) + "/img/");
            bytes = json.getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return J.o("code", code, "msg", msg, "success", code == 200, "data", data);
    }

    /** The app's refresh call repeats the origin inside its path, and some paths have a "//". */
    static String normalize(String raw) {
        String p = raw == null || raw.isEmpty() ? "/" : raw;
        p = p.replaceFirst("^/https?:/+[^/]+", "");
        p = p.replaceAll("/{2,}", "/");
        return p.isEmpty() ? "/" : p;
    }

    private static String token(HttpExchange ex) {
        for (String h : new String[]{"Access-Token", "token", "Authorization"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim().replaceFirst("^Bearer\\s+", "");
            }
        }
        return null;
    }

    /** A non-envelope answer: an uploaded file or a page the app shows in a WebView. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = new BackendServer(port).start();
        System.out.println("backend listening on " + s.origin());
    }
}
