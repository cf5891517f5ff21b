/*
 * Part of the backend stand-in (see Backend): the buying and selling dashboards' endpoints and the car services' bookings.
 */
package stubs.backend;

import java.util.Map;
import stubs.backend.Backend.Handler;

final class DashboardEndpoints {
    static void register(Map<String, Handler> routes) {
    }
}
