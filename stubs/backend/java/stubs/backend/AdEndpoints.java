/*
 * Part of the backend stand-in (see Backend): the ad-details endpoints: an ad's details, inquiries, viewings, offers, finance and price alerts.
 */
package stubs.backend;

import java.util.Map;
import stubs.backend.Backend.Handler;

final class AdEndpoints {
    static void register(Map<String, Handler> routes) {
    }
}
