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
import java.util.Comparator;
import java.util.LinkedHashMap;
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
        routes.put("Chat/GetChatChannelsList", ChatEndpoints::channels);
        routes.put("Chat/GetChannelByBuyerSalesAdId", ChatEndpoints::channel);
        routes.put("Services/CarBuyingService", ChatEndpoints::findCar);
    }

    /**
     * FindCarRequest (BrandID, ModelID, Year, LstServiceId, EstimatedPrice, AdditionalDetails) to
     * FindCarModel: the request is stored in "findCarRequests" for the caller, and answered with
     * the stored used ads of that make, the model's first, then nearest the estimated price. A
     * make or model the catalogue doesn't hold is refused.
     */
    static Object findCar(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject b = call.body;
        JsonObject brand = call.store.byId("brands", num(b, "BrandID"));
        if (brand == null || Store.byId(Store.objects(brand.getAsJsonArray("models")), num(b, "ModelID")) == null)
            return status(0, "Please choose the car's make and model");
        int modelId = num(b, "ModelID"), price = num(b, "EstimatedPrice");
        call.store.add("findCarRequests", map("customerId", num(customer, "id"), "brandId", num(brand, "id"), "modelId", modelId,
                "year", num(b, "Year"), "services", b.get("LstServiceId"), "price", price,
                "details", str(b, "AdditionalDetails"), "created", java.time.Instant.now().toString()));
        List<Integer> favorites = ids(customer, "favorites");
        List<Object> similar = new ArrayList<>();
        call.store.all("ads").stream()
                .filter(ad -> num(ad, "brandId") == num(brand, "id") && str(ad, "condition").equals("used"))
                .sorted(Comparator.comparing((JsonObject ad) -> num(ad, "modelId") != modelId)
                        .thenComparing(ad -> Math.abs(num(ad, "price") - price)))
                .forEach(ad -> similar.add(adCard(call.store, ad, favorites)));
        Map<String, Object> reply = status(1, "We will look for your car and call you");
        reply.put("LstSimilarAd", similar);
        return reply;
    }

    /** Id of the marketplace's own sales agent, who answers channels of type 2 (selling through us). */
    static final int SALES_AGENT = 1000;

    /** A channel's seller: the ad's dealer (as user 1000 + dealer id), or the sales agent for type 2. */
    static String sellerName(Store store, JsonObject channel) {
        if (num(channel, "type") == 2) return "Sales agent";
        JsonObject dealer = store.byId("dealers", num(channel, "salesId") - SALES_AGENT);
        return dealer == null ? "Sales agent" : str(dealer, "name");
    }

    /** The channel's messages, newest first (of one second, the later stored first). */
    static List<JsonObject> messagesOf(Store store, JsonObject channel) {
        return store.all("chatMessages").stream().filter(m -> num(m, "channelId") == num(channel, "id"))
                .sorted(Comparator.comparing((JsonObject m) -> str(m, "sent")).thenComparing(m -> num(m, "id")).reversed()).toList();
    }

    /**
     * A message as LstMessage (and the socket's MessageModel) names it. The sockets speak the
     * models' own field names (a plain Gson); REST answers capitalize them (UPPER_CAMEL_CASE).
     */
    static Map<String, Object> message(JsonObject m, boolean rest) {
        Map<String, Object> fields = map("sendDate", str(m, "sent"), "message", str(m, "message"), "messageID", num(m, "id"),
                "messageType", 1, "senderID", num(m, "senderId"), "senderType", num(m, "senderId") < SALES_AGENT ? 1 : 2,
                "channelID", num(m, "channelId"), "predeifnedMessageId", 0, "predeifnedActionType", num(m, "action"));
        if (!rest) return fields;
        Map<String, Object> out = new LinkedHashMap<>();
        fields.forEach((k, v) -> out.put(Character.toUpperCase(k.charAt(0)) + k.substring(1), v));
        return out;
    }

    private static String title(Store store, JsonObject ad) {
        JsonObject brand = store.byId("brands", num(ad, "brandId"));
        JsonObject model = Store.byId(Store.objects(brand.getAsJsonArray("models")), num(ad, "modelId"));
        return str(brand, "name") + " " + str(model, "name");
    }

    private static String mainPicture(JsonObject ad) {
        var photos = ad.getAsJsonArray("photos");
        return photos.size() == 0 ? "" : photos.get(0).getAsString();
    }

    /**
     * GetChatsRequest (PageSize) to ChatsResponseModel: the caller's channels that hold messages,
     * the latest activity first, each with its last message and unread count.
     */
    static Object channels(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        Store store = call.store;
        List<Map<String, Object>> channels = new ArrayList<>();
        for (JsonObject c : store.all("chatChannels")) {
            if (num(c, "customerId") != num(customer, "id")) continue;
            List<JsonObject> messages = messagesOf(store, c);
            if (messages.isEmpty()) continue;
            JsonObject ad = store.byId("ads", num(c, "adId")), last = messages.get(0);
            String title = title(store, ad), year = String.valueOf(num(ad, "year"));
            channels.add(map("ChannelID", num(c, "id"), "ChannelType", num(c, "type"),
                    "AdObject", map("AdID", num(ad, "id"), "AdTitileWithoutYear", title, "AdTitle", year + " " + title, "Year", year),
                    "AdTitileWithoutYear", title, "Year", year, "MainPicture", mainPicture(ad),
                    "LastMessage", str(last, "message"), "LastSendDate", str(last, "sent"),
                    "IsUnRead", num(c, "unread") > 0, "MessageCount", num(c, "unread"),
                    "SenderName", str(customer, "name"), "ReceiverName", sellerName(store, c)));
        }
        channels.sort(Comparator.comparing((Map<String, Object> c) -> (String) c.get("LastSendDate")).reversed());
        int size = num(call.body, "PageSize");
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("ApiStatus", 1, "ApiMessage", "Success", "LanguageID", num(call.body, "LanguageID"), "Type", 0,
                "UserID", num(customer, "id"), "UserTypeID", 1,
                "LstChatChannels", size > 0 && channels.size() > size ? channels.subList(0, size) : channels));
        return reply;
    }

    /**
     * GetChatByIdRequestModel (PageId, PageSize, AdId, ChatType) to ChatResponseModel: the caller's
     * channel about the ad (opened if there is none yet, its seller being the ad's dealer), read
     * now, with a page of its messages, newest first. The socket address takes its ChannelId.
     */
    static Object channel(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        Store store = call.store;
        JsonObject ad = store.byId("ads", num(call.body, "AdId"));
        if (ad == null) throw new Failure(404, "This car is no longer available");
        int type = num(call.body, "ChatType") == 2 ? 2 : 1;
        JsonObject channel = store.all("chatChannels").stream()
                .filter(c -> num(c, "customerId") == num(customer, "id") && num(c, "adId") == num(ad, "id") && num(c, "type") == type)
                .findFirst().orElse(null);
        if (channel == null)
            channel = store.add("chatChannels", map("customerId", num(customer, "id"), "adId", num(ad, "id"), "type", type,
                    "salesId", type == 2 ? SALES_AGENT : SALES_AGENT + num(ad, "dealerId"), "unread", 0));
        channel.addProperty("unread", 0);
        int size = Math.max(num(call.body, "PageSize"), 1), page = Math.max(num(call.body, "PageId"), 1);
        List<Object> messages = new ArrayList<>();
        messagesOf(store, channel).stream().skip((long) (page - 1) * size).limit(size).forEach(m -> messages.add(message(m, true)));
        String name = "channel-" + num(channel, "id");
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("ChannelId", num(channel, "id"), "ChannelName", name, "ChannelGroup", name, "ChannelType", type,
                "AdId", num(ad, "id"), "AdTitileWithoutYear", title(store, ad), "Year", num(ad, "year"),
                "MainPicture", mainPicture(ad), "Mileage", String.valueOf(num(ad, "mileage")), "Price", (double) num(ad, "price"),
                "BuyerId", num(customer, "id"), "BuyerName", str(customer, "name"),
                "SalesId", num(channel, "salesId"), "AgentName", sellerName(store, channel), "LstMessages", messages));
        return reply;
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
            card.put("AreaName", str(dealer, "area"));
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
