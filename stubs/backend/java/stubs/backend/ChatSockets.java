/*
 * Part of the backend stand-in (see Backend): the chat's WebSocket side, carried by OkHttp's
 * MockWebServer on 127.0.0.1.
 * - ws://127.0.0.1:port/chatlist?token=<UserToken>: tells the customer of each message the other
 *   side of one of their channels sends (RemoteListingMessage, with the channel's unread count).
 * - ws://127.0.0.1:port/chat?ChannelId=<id>&SenderId=<user>: one channel, for its buyer or its
 *   seller. A MessageModel sent is stored in "chatMessages" and echoed, as LstMessage, to every
 *   socket open on that channel.
 * "--heartbeat--" frames only keep a socket open. The app reads and writes these frames with a
 * plain Gson, so they carry the models' own field names.
 */
package stubs.backend;

import static stubs.backend.Endpoints.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class ChatSockets {
    private static final Gson GSON = new Gson();
    private final Store store;
    private final MockWebServer server = new MockWebServer();
    /** Open channel-list sockets and their customer's id. */
    private final Map<WebSocket, Integer> listSockets = new ConcurrentHashMap<>();
    /** Open conversation sockets and their channel's id. */
    private final Map<WebSocket, Integer> channelSockets = new ConcurrentHashMap<>();

    ChatSockets(Store store) throws IOException {
        this.store = store;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (store) {
                    return upgrade(request.getRequestUrl());
                }
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    String url(String path) {
        return "ws://127.0.0.1:" + server.getPort() + "/" + path;
    }

    void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private MockResponse upgrade(HttpUrl url) {
        if (url.encodedPath().equals("/chatlist")) {
            String token = url.queryParameter("token");
            JsonObject customer = token == null ? null : store.customerFor(token);
            if (customer == null) return new MockResponse().setResponseCode(401);
            return new MockResponse().withWebSocketUpgrade(new Socket(listSockets, num(customer, "id"), 0));
        }
        if (url.encodedPath().equals("/chat")) {
            JsonObject channel = store.byId("chatChannels", number(url.queryParameter("ChannelId")));
            int sender = number(url.queryParameter("SenderId"));
            if (channel == null || (sender != num(channel, "customerId") && sender != num(channel, "salesId")))
                return new MockResponse().setResponseCode(403);
            return new MockResponse().withWebSocketUpgrade(new Socket(channelSockets, num(channel, "id"), sender));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** One open socket: registered under its key while open; a conversation's frames are its sender's messages. */
    private final class Socket extends WebSocketListener {
        private final Map<WebSocket, Integer> registry;
        private final int key, sender;

        Socket(Map<WebSocket, Integer> registry, int key, int sender) {
            this.registry = registry;
            this.key = key;
            this.sender = sender;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            registry.put(webSocket, key);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (registry != channelSockets || text.equals("--heartbeat--")) return;
            JsonObject sent = JsonParser.parseString(text).getAsJsonObject();
            if (str(sent, "message").isBlank()) return;
            synchronized (store) {
                deliver(store.byId("chatChannels", key), sender, str(sent, "message"));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            registry.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            registry.remove(webSocket);
        }
    }

    /**
     * Stores a message in the channel and sends it to the channel's sockets; the seller's message
     * counts as unread for the buyer and reaches the buyer's channel list.
     */
    private void deliver(JsonObject channel, int sender, String text) {
        String now = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                .format(LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
        JsonObject message = store.add("chatMessages",
                map("channelId", num(channel, "id"), "senderId", sender, "message", text, "sent", now, "action", 0));
        String echo = GSON.toJson(ChatEndpoints.message(message, false));
        channelSockets.forEach((socket, id) -> {
            if (id == num(channel, "id")) socket.send(echo);
        });
        if (sender == num(channel, "customerId")) return;
        channel.addProperty("unread", num(channel, "unread") + 1);
        String update = GSON.toJson(map("channelID", num(channel, "id"), "channelName", "channel-" + num(channel, "id"),
                "filePath", "", "message", text, "messageType", 1, "sendDate", now, "senderGuid", "", "senderID", sender,
                "senderType", 2, "unreadChatCount", num(channel, "unread")));
        listSockets.forEach((socket, customerId) -> {
            if (customerId == num(channel, "customerId")) socket.send(update);
        });
    }
}
