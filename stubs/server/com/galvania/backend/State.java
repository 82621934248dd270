package com.galvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The server's memory: every table of the seed file (a top-level array of objects, each with an
 * id), the seed's single settings objects, and what the server makes at run time (tokens, the SMS
 * codes it "sent", uploaded files). Route code runs one request at a time under this object's lock.
 */
final class State {
    static final long ACCESS_SECONDS = 2 * 60 * 60;
    static final long REFRESH_SECONDS = 30L * 24 * 60 * 60;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    final Map<String, long[]> accessTokens = new HashMap<>();
    final Map<String, long[]> refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    State(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new CopyOnWriteArrayList<>();
                int max = 0;
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        rows.add(x.getAsJsonObject());
                        max = Math.max(max, J.i(x.getAsJsonObject(), "id"));
                    }
                }
                tables.put(e.getKey(), rows);
                nextIds.put(e.getKey(), max + 1);
            } else if (e.getValue().isJsonObject()) {
                settings.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    /** A table by name; an unknown name is an empty table that later inserts fill. Tests read tables while routes write them, so each iterates over a snapshot. */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** A settings object of the seed, {} when absent. */
    JsonObject setting(String name) {
        return settings.computeIfAbsent(name, k -> new JsonObject());
    }

    JsonObject find(String table, long id) {
        for (JsonObject o : table(table)) {
            if (J.l(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject find(String table, String id) {
        try {
            return id == null || id.isEmpty() ? null : find(table, Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Like find, but a missing row is a failure shown to the user. */
    JsonObject get(String table, String id, String msg) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw ApiError.bad(msg);
        }
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** Adds a row under the table's next id (kept if the row has one) and returns it. */
    JsonObject insert(String table, JsonObject row) {
        int id = nextIds.getOrDefault(table, 1);
        if (!J.has(row, "id")) {
            row.addProperty("id", id);
        }
        nextIds.put(table, Math.max(id, J.i(row, "id")) + 1);
        table(table).add(row);
        return row;
    }

    /** Builds a row from key/value pairs and inserts it. */
    JsonObject insert(String table, Object... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            J.put(row, (String) kv[i], kv[i + 1]);
        }
        return insert(table, row);
    }

    boolean delete(String table, Predicate<JsonObject> p) {
        return table(table).removeIf(p);
    }

    /** Tokens for a user: the LoginBean the app stores. */
    Map<String, Object> login(JsonObject user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        int uid = J.i(user, "id");
        accessTokens.put(access, new long[]{uid, now + ACCESS_SECONDS * 1000});
        refreshTokens.put(refresh, new long[]{uid, now + REFRESH_SECONDS * 1000});
        return J.o("accessToken", access, "refreshToken", refresh,
                "accessExpiresIn", ACCESS_SECONDS, "refreshExpiresIn", REFRESH_SECONDS,
                "userId", uid, "phone", J.s(user, "phone"), "communityRoleId", J.i(user, "communityRoleId"));
    }

    /** The user a token belongs to, or null when unknown or expired. */
    JsonObject userOf(String token) {
        long[] t = token == null ? null : accessTokens.get(token);
        if (t == null || t[1] < System.currentTimeMillis()) {
            return null;
        }
        return find("users", t[0]);
    }

    JsonObject userByPhone(String phone) {
        return first("users", u -> phone.equals(J.s(u, "phone")));
    }

    /** "Sends" a code: keeps it for the phone; tests read it through BackendServer.smsCode. */
    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks a code against the one sent to the phone; a used code is spent. */
    void checkSms(String phone, String code, boolean spend) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        if (spend) {
            smsCodes.remove(phone);
        }
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static JsonArray array(JsonObject o, String k) {
        if (!J.has(o, k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }
}
