/*
 * Part of the backend stand-in (see Backend): its in-memory store, seeded from data.json.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * The backend's state: the seed data (collections of JSON objects keyed as in data.json, changed
 * in place and added to by later calls) plus the session tokens handed out at login.
 */
final class Store {
    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>(); // token -> customer id
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
    }

    JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    List<JsonObject> all(String collection) {
        return objects(data.getAsJsonArray(collection));
    }

    /** The object with this "id" in a collection (or a nested array), or null. */
    static JsonObject byId(List<JsonObject> objects, int id) {
        for (JsonObject o : objects) if (num(o, "id") == id) return o;
        return null;
    }

    JsonObject byId(String collection, int id) {
        return byId(all(collection), id);
    }

    /** Appends value (as JSON) to a collection, created if missing, under the next free "id". */
    JsonObject add(String collection, Object value) {
        JsonObject o = GSON.toJsonTree(value).getAsJsonObject();
        if (!data.has(collection)) data.add(collection, new JsonArray());
        int id = 0;
        for (JsonObject e : all(collection)) id = Math.max(id, num(e, "id"));
        o.addProperty("id", id + 1);
        data.getAsJsonArray(collection).add(o);
        return o;
    }

    JsonObject customerByEmail(String email) {
        for (JsonObject c : all("customers")) if (str(c, "email").equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    String newToken(int customerId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, customerId);
        return token;
    }

    JsonObject customerFor(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : byId("customers", id);
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    // Field readers that treat a missing or null field as "", 0, false or an empty list.

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Integer> ids(JsonObject o, String key) {
        List<Integer> ids = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) ids.add(e.getAsInt());
        return ids;
    }

    static List<JsonObject> objects(Iterable<JsonElement> array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }
}
