/*
 * Part of the backend stand-in (see Backend): notifications, how it works, FAQs, contact us and ratings.
 */
package stubs.backend;

import java.util.Map;
import stubs.backend.Backend.Handler;

final class InfoEndpoints {
    static void register(Map<String, Handler> routes) {
    }
}
