/*
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's JSON POST calls (/api/mobile/v10/<Controller>/<Action>, or the same path
 * without the prefix) from an in-memory store seeded from stubs/backend/data.json. JSON names
 * follow the app's Gson setup (UPPER_CAMEL_CASE). Each endpoint is one method in Endpoints,
 * registered under "<Controller>/<Action>"; anything else answers 404. Multipart posts are read
 * too (Multipart), GET payment?ref= serves the KNET payment page (SellEndpoints) and GET uploads/<id>
 * a posted photo kept in "uploads".
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Backend {
    private static final String PREFIX = "/api/mobile/v10/";
    private static final Gson GSON = new Gson();

    interface Handler {
        Object handle(Call call) throws Failure;
    }

    /** An answer other than 200; its body is the usual {APIStatus: 0, APIMessage} shape. */
    static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its JSON body, its bearer token ("" if none), the store and the server's own address. */
    static final class Call {
        final Store store;
        final JsonObject body;
        final String token;
        /** http://host:port/ as the caller reached this server, for links the answers carry. */
        final String baseUrl;

        Call(Store store, JsonObject body, String token, String baseUrl) {
            this.store = store;
            this.body = body;
            this.token = token;
            this.baseUrl = baseUrl;
        }

        /** The caller, or null without a token; a token the store doesn't know is a 401. */
        JsonObject customer() throws Failure {
            if (token.isEmpty()) return null;
            JsonObject customer = store.customerFor(token);
            if (customer == null) throw new Failure(401, "Session expired, please log in again");
            return customer;
        }

        JsonObject requireCustomer() throws Failure {
            JsonObject customer = customer();
            if (customer == null) throw new Failure(401, "Please log in");
            return customer;
        }
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ChatSockets chatSockets;

    private Backend(int port) throws IOException {
        store = Store.load(Path.of("stubs/backend/data.json"));
        Endpoints.register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        chatSockets = new ChatSockets(store);
    }

    public static Backend start() throws IOException {
        return new Backend(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The store's records of a collection ("customers", "passwordResets"...), for tests to check. */
    public List<JsonObject> records(String collection) {
        // Copies taken under the store's lock: a request being handled is seen whole or not at all.
        synchronized (store) {
            return store.all(collection).stream().map(JsonObject::deepCopy).toList();
        }
    }

    /** The chat's WebSocket addresses: "chatlist" (a customer's channels) or "chat" (one channel). */
    public String chatSocketUrl(String path) {
        return chatSockets.url(path);
    }

    public void stop() {
        server.stop(0);
        chatSockets.stop();
    }

    /** Whether a session token still works (logout ends it), for tests to check. */
    public boolean hasSession(String token) {
        return store.customerFor(token) != null;
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    // The server's default executor handles one exchange at a time; the chat sockets' threads
    // share the store, so each request holds its lock.
    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/payment") && exchange.getRequestMethod().equals("GET")) {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getQuery();
                if (raw != null) for (String kv : raw.split("&")) query.put(kv.split("=", 2)[0], kv.contains("=") ? kv.split("=", 2)[1] : "");
                send(exchange, 200, "text/html", SellEndpoints.paymentPage(store, path, query, baseUrl()));
                return;
            }
            if (path.startsWith("/uploads/") && exchange.getRequestMethod().equals("GET")) {
                JsonObject file;
                synchronized (store) {
                    file = store.byId("uploads", Integer.parseInt(path.substring(9)));
                }
                if (file == null) throw new Failure(404, "No such file: " + path);
                send(exchange, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(Store.str(file, "name")), "application/octet-stream"),
                        Base64.getDecoder().decode(Store.str(file, "data")));
                return;
            }
            Handler handler = routes.get(path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1));
            if (handler == null) throw new Failure(404, "No such endpoint: " + path);
            if (!exchange.getRequestMethod().equals("POST")) throw new Failure(405, "Use POST");
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type"), text = new String(bytes, StandardCharsets.UTF_8);
            JsonElement body = type != null && type.startsWith("multipart/form-data") ? Multipart.parse(bytes, type)
                    : text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!body.isJsonObject()) throw new Failure(400, "The body must be a JSON object");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            synchronized (store) {
                reply = handler.handle(new Call(store, body.getAsJsonObject(), token, baseUrl()));
            }
        } catch (Failure f) {
            status = f.status;
            reply = Endpoints.status(0, f.getMessage());
        } catch (JsonParseException e) {
            status = 400;
            reply = Endpoints.status(0, "Malformed JSON: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = Endpoints.status(0, e.toString());
        }
        send(exchange, status, "application/json", GSON.toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
