/*
 * Part of the backend stand-in (see Backend): the buying and selling dashboards' endpoints and the car services' bookings.
 */
package stubs.backend;

import static stubs.backend.Endpoints.map;
import static stubs.backend.Endpoints.status;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.num;
import static stubs.backend.Store.objects;
import static stubs.backend.Store.str;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

final class DashboardEndpoints {
    static void register(Map<String, Handler> routes) {
        routes.put("Services/GetOtherServicesDetails", DashboardEndpoints::serviceDetails);
        routes.put("Services/BookService", DashboardEndpoints::bookService);
        routes.put("Customer/GetBuyerActivity", DashboardEndpoints::buyerActivity);
        routes.put("Customer/GetBuyerActivityDetails", call -> buyerDetails(call, false));
        routes.put("Customer/GetBuyerActivityHistoryDetails", call -> buyerDetails(call, true));
        routes.put("Customer/GetBuyerNotifyMe", DashboardEndpoints::notifyMe);
        routes.put("InstantCashOffer/CarViewingCanceled", DashboardEndpoints::cancelViewing);
        MyCarEndpoints.register(routes);
    }

    /** The buyer's requests on cars, of the kinds the buying dashboard shows, by activity type. */
    private static final String[] KINDS = {"offers", "inquiries", "viewings", "financeRequests"};
    private static final int OFFER = 1, INQUIRY = 2, VIEWING = 3, FINANCE = 4, SOLD = 5, PURCHASED = 6, UNAVAILABLE = 7;

    /** The caller's records of one kind on one ad (all ads if adId is 0), newest first. */
    static List<JsonObject> mine(Store store, String kind, int customerId, int adId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.all(kind))
            if (num(r, "customerId") == customerId && (adId == 0 || num(r, "adId") == adId)) out.add(r);
        out.sort(Comparator.comparing((JsonObject r) -> updated(r)).reversed());
        return out;
    }

    static String updated(JsonObject r) {
        return r.has("updated") ? str(r, "updated") : str(r, "created");
    }

    /** The offer that bought this ad, by anyone, or null. */
    static JsonObject purchase(Store store, int adId) {
        for (JsonObject o : store.all("offers")) if (num(o, "adId") == adId && str(o, "status").equals("purchased")) return o;
        return null;
    }

    /** The activity type an ad shows for this buyer: the car's end (bought, sold, gone) first, else the latest request. */
    static int activityType(Store store, int customerId, int adId) {
        if (store.byId("ads", adId) == null) return UNAVAILABLE;
        JsonObject bought = purchase(store, adId);
        if (bought != null) return num(bought, "customerId") == customerId ? PURCHASED : SOLD;
        int type = 0;
        String latest = "";
        for (int k = 0; k < KINDS.length; k++) {
            List<JsonObject> records = mine(store, KINDS[k], customerId, adId);
            if (!records.isEmpty() && updated(records.get(0)).compareTo(latest) > 0) {
                latest = updated(records.get(0));
                type = k + 1;
            }
        }
        return type;
    }

    /** StatusId and status text of a request: pending 1, countered 2, cancelled or rejected 3, accepted or confirmed 5. */
    static int statusId(JsonObject r) {
        switch (str(r, "status")) {
            case "countered": return 2;
            case "cancelled": case "rejected": return 3;
            case "accepted": case "confirmed": case "purchased": return 5;
            default: return 1;
        }
    }

    static String statusText(JsonObject r) {
        String s = str(r, "status").isEmpty() ? "sent" : str(r, "status");
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** An ISO time as the app parses it, yyyy-MM-ddTHH:mm:ss. */
    static String time(String iso) {
        return iso.length() >= 19 ? iso.substring(0, 19) : "2026-01-01T00:00:00";
    }

    /** OAdCarModelLink: the ad as the dashboards show it, with its seller (the dealer, or the agent). */
    static Map<String, Object> carLink(Call call, int adId) {
        JsonObject ad = call.store.byId("ads", adId);
        if (ad == null) return map("AdStatus", false, "CarBrandModel", "", "CarYear", "", "CarPicture", "", "DealerName", "");
        Map<String, Object> card = Endpoints.adCard(call.store, ad, List.of());
        JsonObject dealer = call.store.byId("dealers", num(ad, "dealerId"));
        boolean sold = purchase(call.store, adId) != null;
        return map("AdStatus", !sold, "SoldStatus", sold, "CarKilometers", num(ad, "mileage"),
                "CarLink", call.baseUrl + "ads/" + adId, "CarModel", card.get("SModel"), "CarPicture", card.get("MainPicture"),
                "CarPrice", num(ad, "price"), "CarBrandModel", card.get("SBrand") + " " + card.get("SModel"),
                "CarYear", String.valueOf(num(ad, "year")), "IsDealerCar", dealer != null,
                "DealerName", dealer == null ? "Prirevel" : str(dealer, "name"), "PrefixMobileNumber", dealer == null ? 965 : Integer.parseInt(str(dealer, "prefix").replace("+", "")),
                "MobileNumber", dealer == null ? 0 : num(dealer, "phone"), "IsWhatsapp", dealer != null && Store.flag(dealer, "whatsapp"));
    }

    /** OReviewDetails: a buyer rates the services of a purchase once (the offer's "rateServices"). */
    static Map<String, Object> review(Call call, JsonObject bought, int customerId) {
        boolean mine = bought != null && num(bought, "customerId") == customerId;
        List<Object> services = mine ? Endpoints.servicesToRate(call.store, ids(bought, "rateServices")) : List.of();
        return map("IsRate", mine && !Store.flag(bought, "rated") && !services.isEmpty(), "LanguageID", num(call.body, "LanguageID"),
                "LstService", services);
    }

    static boolean notifyEnabled(Call call, int customerId, int adId) {
        return activityType(call.store, customerId, adId) == SOLD && mine(call.store, "notifyMe", customerId, adId).isEmpty();
    }

    /** DashBoardRequest (PageID, PageSize) to DashBoardResponseModel: one card per ad the caller asked about, newest first. */
    static Object buyerActivity(Call call) throws Failure {
        int me = num(call.requireCustomer(), "id");
        Map<Integer, String> ads = new LinkedHashMap<>();
        for (String kind : KINDS) for (JsonObject r : mine(call.store, kind, me, 0)) ads.merge(num(r, "adId"), updated(r), (a, b) -> a.compareTo(b) > 0 ? a : b);
        List<Integer> order = new ArrayList<>(ads.keySet());
        order.sort(Comparator.comparing(ads::get, Comparator.reverseOrder()));
        int size = num(call.body, "PageSize") > 0 ? num(call.body, "PageSize") : 10;
        List<Object> cards = new ArrayList<>();
        order.stream().skip((long) (Math.max(num(call.body, "PageID"), 1) - 1) * size).limit(size).forEach(adId -> {
            int type = activityType(call.store, me, adId);
            JsonObject latest = type <= FINANCE ? mine(call.store, KINDS[type - 1], me, adId).get(0) : purchase(call.store, adId);
            if (latest == null) latest = new JsonObject();
            cards.add(map("AdId", adId, "BuyerActivityDetails", map("ActivityType", type, "Status", statusText(latest),
                            "StatusId", statusId(latest), "LastUpdatedDate", time(ads.get(adId)), "PrirevelMessage", str(latest, "message"),
                            "OfferPrice", num(latest, "amount"), "NegotiatePrice", num(latest, "counter"),
                            "MonthlyPayment", num(latest, "monthlyPayment"), "Year", num(latest, "years"),
                            "ScheduledDate", time(str(latest, "date") + "T" + str(latest, "time") + ":00"), "InquiryMessage", str(latest, "message")),
                    "OAdCarModelLink", carLink(call, adId), "OReviewDetails", review(call, purchase(call.store, adId), me),
                    "IsNotifyEnable", notifyEnabled(call, me, adId)));
        });
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("BuyerActivity", cards, "TotalCount", order.size()));
        return reply;
    }

    /** The Last... objects of the four kinds, as the details and history screens read them. */
    static Map<String, Object> viewing(JsonObject v) {
        return map("Id", num(v, "id"), "LastUpdatedDate", time(updated(v)), "PrirevelMessage", "",
                "ScheduledDate", time(str(v, "date") + "T" + str(v, "time") + ":00"), "Status", statusText(v), "StatusId", statusId(v),
                "IsShowCancel", str(v, "status").equals("booked"));
    }

    static Map<String, Object> offer(JsonObject o) {
        return map("Id", num(o, "id"), "LastUpdatedDate", time(updated(o)), "PrirevelMessage", "", "NegotiatePrice", num(o, "counter"),
                "OfferPrice", num(o, "amount"), "Status", statusText(o), "StatusId", statusId(o), "IsShowCallback", false);
    }

    static Map<String, Object> inquiry(JsonObject i) {
        return map("Id", num(i, "id"), "InquiryMessage", str(i, "message"), "LastUpdatedDate", time(updated(i)),
                "PrirevelMessage", "", "Status", statusText(i), "StatusId", statusId(i));
    }

    static Map<String, Object> finance(JsonObject f) {
        return map("Id", num(f, "id"), "BankName", str(f, "bankName"), "DownPayment", num(f, "downPayment"),
                "FinalValue", num(f, "finalValue"), "FinanceCost", num(f, "financeCost"), "LastUpdatedDate", time(updated(f)),
                "MonthlyPayment", num(f, "monthlyPayment"), "PrirevelMessage", "", "Status", statusText(f), "StatusId", statusId(f),
                "Year", num(f, "years"), "IsShowCallback", false);
    }

    /**
     * DashBoardDetailsRequest (AdID) to DashBoardDetailsResponseModel (the latest request of each
     * kind), or, for the history, DashBoardHistoryResponseModel (each kind's latest and its
     * earlier ones, and the purchase or sale that ended the activity).
     */
    static Object buyerDetails(Call call, boolean history) throws Failure {
        int me = num(call.requireCustomer(), "id"), adId = num(call.body, "AdID");
        List<java.util.function.Function<JsonObject, Map<String, Object>>> shapes = List.of(
                DashboardEndpoints::offer, DashboardEndpoints::inquiry, DashboardEndpoints::viewing, DashboardEndpoints::finance);
        String[] last = {"LastMakeOffer", "LastInquiry", "LastCarViewing", "LastFinance"};
        String[] has = {"HasMakeOffer", "HasInquiry", "HasCarViewing", "HasFinance"};
        String[] group = {"MakeOffers", "Inquiries", "CarViewings", "Finances"};
        String[] earlier = {"LstMakeOfferHistory", "LstInquiryHistory", "LstCarViewingHistory", "LstFinanceHistory"};
        int type = activityType(call.store, me, adId);
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("AdId", adId, "ActivityType", type, "OAdCarModelLink", carLink(call, adId)));
        for (int k = 0; k < KINDS.length; k++) {
            List<Object> shaped = new ArrayList<>();
            for (JsonObject r : mine(call.store, KINDS[k], me, adId)) shaped.add(shapes.get(k).apply(r));
            Object latest = shaped.isEmpty() ? null : shaped.get(0);
            if (history) reply.put(group[k], map(last[k], latest, earlier[k], shaped.isEmpty() ? List.of() : shaped.subList(1, shaped.size())));
            else reply.putAll(map(has[k], latest != null, last[k], latest));
        }
        if (history) {
            JsonObject bought = purchase(call.store, adId);
            boolean ended = type >= SOLD;
            reply.putAll(map("OReviewDetails", review(call, bought, me), "IsNotifyEnable", notifyEnabled(call, me, adId),
                    "CompletedOrCancelledDetails", map("ActivityId", ended ? (bought == null ? adId : num(bought, "id")) : 0,
                            "ActivityType", ended ? type : 0, "IsSold", bought == null ? 0 : 1,
                            "LastUpdatedDate", time(bought == null ? "" : updated(bought)),
                            "OfferPrice", bought == null ? 0 : num(bought, "amount"),
                            "PrirevelMessage", type == PURCHASED ? "Congratulations on your new car" : type == SOLD ? "This car was sold" : "",
                            "Status", statusText(bought == null ? new JsonObject() : bought), "StatusId", bought == null ? 0 : 5)));
        }
        return reply;
    }

    /** NotifyMeRequestModel (AdID): the caller asks to hear of cars like this sold one ("notifyMe"). */
    static Object notifyMe(Call call) throws Failure {
        int me = num(call.requireCustomer(), "id"), adId = num(call.body, "AdID");
        if (!notifyEnabled(call, me, adId)) return status(0, "You will already be notified");
        call.store.add("notifyMe", map("customerId", me, "adId", adId, "created", Instant.now().toString()));
        Map<String, Object> reply = status(1, "We will let you know of similar cars");
        reply.put("InstantCashID", adId);
        return reply;
    }

    /**
     * CarViewingRequestModel (InstantCashID): the caller's booked viewing with this id is
     * cancelled; else, for a seller, the viewing booked on the caller's car with this id.
     */
    static Object cancelViewing(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        int id = num(call.body, "InstantCashID");
        JsonObject viewing = call.store.byId("viewings", id);
        if (viewing != null && num(viewing, "customerId") == num(customer, "id") && str(viewing, "status").equals("booked")) {
            viewing.addProperty("status", "cancelled");
            viewing.addProperty("updated", Instant.now().toString());
            Map<String, Object> reply = status(1, "Your car viewing is cancelled");
            reply.put("InstantCashID", id);
            return reply;
        }
        return MyCarEndpoints.cancelViewing(call, customer, id);
    }

    /** GetServiceRequest (AddedServicesID) to ServiceDataResponse: the service's texts and fee. */
    static Object serviceDetails(Call call) {
        JsonObject s = call.store.byId("services", num(call.body, "AddedServicesID"));
        if (s == null) return status(0, "This service is not available");
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("ID", num(s, "id"), "IsStartsFrom", Store.flag(s, "startsFrom"), "Title", str(s, "title"),
                "SubTitle", str(s, "subTitle"), "Description", str(s, "description"),
                "LongDescription", str(s, "longDescription"), "Fees", num(s, "fees")));
        return reply;
    }

    /**
     * BookServiceRequest (BrandID, ModelID, TrimID, Year, Email, MobileNumber, Fees, LstServiceId)
     * to BookServiceResponse: the caller's car must be in the catalogue and the services known; the
     * booking is stored in "bookings" and its id answers as AdIID.
     */
    static Object bookService(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject b = call.body;
        JsonObject brand = call.store.byId("brands", num(b, "BrandID"));
        JsonObject model = brand == null ? null : Store.byId(objects(brand.getAsJsonArray("models")), num(b, "ModelID"));
        // The app offers every year from the model's first to its last.
        var years = model == null ? List.<Integer>of() : ids(model, "years");
        if (years.isEmpty() || Store.byId(objects(model.getAsJsonArray("trims")), num(b, "TrimID")) == null
                || num(b, "Year") < java.util.Collections.min(years) || num(b, "Year") > java.util.Collections.max(years))
            return status(0, "Please choose your car");
        if (str(b, "Email").isBlank() || str(b, "MobileNumber").isBlank()) return status(0, "Email and mobile number are required");
        var services = ids(b, "LstServiceId");
        if (services.isEmpty() || services.stream().anyMatch(id -> call.store.byId("services", id) == null))
            return status(0, "This service is not available");
        JsonObject booking = call.store.add("bookings", map("customerId", num(customer, "id"), "brandId", num(b, "BrandID"),
                "modelId", num(b, "ModelID"), "trimId", num(b, "TrimID"), "year", num(b, "Year"), "email", str(b, "Email"),
                "mobile", str(b, "MobileNumber"), "fees", num(b, "Fees"), "services", services, "created", Instant.now().toString()));
        Map<String, Object> reply = status(1, "Your booking is confirmed");
        reply.putAll(map("AdIID", num(booking, "id"), "BrandID", num(b, "BrandID"), "ModelID", num(b, "ModelID"),
                "Year", num(b, "Year"), "UserID", num(customer, "id")));
        return reply;
    }
}
