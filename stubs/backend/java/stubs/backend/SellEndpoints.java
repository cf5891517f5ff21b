/*
 * Part of the backend stand-in (see Backend): the sell-a-car endpoints: the landing page, time slots, posted and edited cars and their payment.
 */
package stubs.backend;

import java.util.Map;
import stubs.backend.Backend.Handler;

final class SellEndpoints {
    static void register(Map<String, Handler> routes) {
    }
}
