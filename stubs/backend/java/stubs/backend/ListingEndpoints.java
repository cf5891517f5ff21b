/*
 * Part of the backend stand-in (see Backend): the buying endpoints: listings, filters, favourites, saved searches and keyword search.
 */
package stubs.backend;

import java.util.Map;
import stubs.backend.Backend.Handler;

final class ListingEndpoints {
    static void register(Map<String, Handler> routes) {
    }
}
