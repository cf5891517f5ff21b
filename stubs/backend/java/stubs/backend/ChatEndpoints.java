/*
 * Part of the backend stand-in (see Backend): the chat, find-me-a-car and dealer endpoints.
 */
package stubs.backend;

import java.util.Map;
import stubs.backend.Backend.Handler;

final class ChatEndpoints {
    static void register(Map<String, Handler> routes) {
    }
}
