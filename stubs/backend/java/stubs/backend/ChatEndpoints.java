/*
 * Part of the backend stand-in (see Backend): the chat, find-me-a-car and dealer endpoints.
 */
package stubs.backend;

import static stubs.backend.Endpoints.adCard;
import static stubs.backend.Endpoints.map;
import static stubs.backend.Endpoints.status;
import static stubs.backend.Store.flag;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

final class ChatEndpoints {
    static void register(Map<String, Handler> routes) {
        routes.put("Dealer/GetDealers", ChatEndpoints::dealers);
        routes.put("Dealer/GetDealerDetails", ChatEndpoints::dealerDetails);
        routes.put("Dealer/IncreasePhoneClicks", call -> countClick(call, "phoneClicks"));
        routes.put("Dealer/IncreaseWebSiteClicks", call -> countClick(call, "websiteClicks"));
        routes.put("Dealer/IncreaseChatClicks", call -> countClick(call, "chatClicks"));
        routes.put("Dealer/IncreaseEmailClicks", call -> countClick(call, "emailClicks"));
    }

    private static List<JsonObject> adsOf(Store store, int dealerId) {
        return store.all("ads").stream().filter(ad -> num(ad, "dealerId") == dealerId).toList();
    }

    /** GetDealersLstRequestModel (PageID, PageSize) to LstDealersModel: a page of the store's dealers. */
    static Object dealers(Call call) {
        int size = num(call.body, "PageSize"), page = Math.max(num(call.body, "PageID"), 1);
        List<Object> dealers = new ArrayList<>();
        call.store.all("dealers").stream().skip(size > 0 ? (long) (page - 1) * size : 0).limit(size > 0 ? size : Long.MAX_VALUE)
                .forEach(d -> dealers.add(map("ID", num(d, "id"), "CompanyName", str(d, "name"), "AreaName", str(d, "area"),
                        "Logo", str(d, "logo"), "NumberOfCars", adsOf(call.store, num(d, "id")).size(),
                        "DealerClassification", num(d, "classification"))));
        Map<String, Object> reply = status(1, "Success");
        reply.put("LstDealers", dealers);
        return reply;
    }

    /**
     * DealerDetailseRequestModel (DealerID, PageID, PageSize) to DealerDetailseResponseModel: the
     * dealer (ODealer) and a page of its cars (LstAd), favourites marked for the caller. A dealer
     * the store doesn't know answers APIStatus 0.
     */
    static Object dealerDetails(Call call) throws Failure {
        JsonObject dealer = call.store.byId("dealers", num(call.body, "DealerID"));
        if (dealer == null) return status(0, "This dealer is not available");
        JsonObject customer = call.customer();
        List<Integer> favorites = customer == null ? List.of() : ids(customer, "favorites");
        List<JsonObject> ads = adsOf(call.store, num(dealer, "id"));
        int size = num(call.body, "PageSize"), page = Math.max(num(call.body, "PageID"), 1);
        List<Object> cards = new ArrayList<>();
        ads.stream().skip(size > 0 ? (long) (page - 1) * size : 0).limit(size > 0 ? size : Long.MAX_VALUE).forEach(ad -> {
            Map<String, Object> card = adCard(call.store, ad, favorites);
            card.putAll(map("AreaName", str(dealer, "area"), "Condition", str(ad, "condition").equals("new") ? 2 : 1,
                    "LstImages", ad.getAsJsonArray("photos")));
            cards.add(card);
        });
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("APIKey", str(call.body, "APIKey"), "CoverPhoto", str(dealer, "cover"), "Count", ads.size(),
                "Sharelink", call.baseUrl + "dealers/" + num(dealer, "id"), "LstAd", cards,
                "ODealer", map("CompanyName", str(dealer, "name"), "CompanyNameAr", str(dealer, "nameAr"),
                        "AreaName", str(dealer, "area"), "CityName", str(dealer, "city"), "Logo", str(dealer, "logo"),
                        "CoverPhoto", str(dealer, "cover"), "DealerClassification", num(dealer, "classification"),
                        "DealerType", 1, "NumberOfCars", ads.size(), "IsWhatsapp", flag(dealer, "whatsapp"),
                        "PrefixMobile1", str(dealer, "prefix"), "CompanyPhone1", str(dealer, "phone"),
                        "CompanyWebsite", str(dealer, "website"), "CompanyEmail", str(dealer, "email"),
                        "ContactPersonName", str(dealer, "contactName"), "ConPersonPrefix", str(dealer, "contactPrefix"),
                        "ContactPersonPhoneNumber", str(dealer, "contactPhone"),
                        "Latitude", str(dealer, "latitude"), "Longitude", str(dealer, "longitude"))));
        return reply;
    }

    /** IncreasingRequestModel (DealerID): one more phone, website, chat or e-mail click on the dealer. */
    static Object countClick(Call call, String counter) throws Failure {
        JsonObject dealer = call.store.byId("dealers", num(call.body, "DealerID"));
        if (dealer == null) return status(0, "This dealer is not available");
        dealer.addProperty(counter, num(dealer, counter) + 1);
        JsonObject customer = call.customer();
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("DealerID", num(dealer, "id"), "UserID", customer == null ? 0 : num(customer, "id"), "UserTypeID", 1));
        return reply;
    }
}
