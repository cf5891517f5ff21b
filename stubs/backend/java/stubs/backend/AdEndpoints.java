/*
 * Part of the backend stand-in (see Backend): the ad-details endpoints: an ad's details, inquiries, viewings, offers, finance and price alerts.
 */
package stubs.backend;

import static stubs.backend.Endpoints.adCard;
import static stubs.backend.Endpoints.map;
import static stubs.backend.Endpoints.status;
import static stubs.backend.Store.flag;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.num;
import static stubs.backend.Store.objects;
import static stubs.backend.Store.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

/**
 * An ad's details come from the store's "ads" and, for what only the details page shows
 * (description, specifications, features, inspection report, video, 360° link, bank rates), from
 * "adDetails", keyed by "adId". An ad without an entry gets its specifications from its own fields
 * and the default bank rates. What customers send about an ad is kept in "inquiries", "viewings",
 * "offers", "financeRequests" and "priceAlerts", each with customerId, adId and created.
 */
final class AdEndpoints {
    /** Set-up option of a PostAdMessage that books a viewing (BookCarReviewFragment). */
    private static final int VIEWING_OPTION = 15;
    /** Bank rates (percent a year, flat) by years, for ads whose entry names none. */
    private static final double[] DEFAULT_RATES = {3.5, 3.75, 4.0, 4.25, 4.5};
    private static final int DEFAULT_MIN_SALARY = 500;

    static void register(Map<String, Handler> routes) {
        routes.put("Ads/GetAdDetails", AdEndpoints::details);
        routes.put("Ads/IncreaseClick", call -> count(call, "call"));
        routes.put("Ads/IncreaseChats", call -> count(call, "chat"));
        routes.put("Ads/PostAdMessage", AdEndpoints::message);
        routes.put("Ads/PostMakingOffer", AdEndpoints::offer);
        routes.put("Ads/AddRemoveAdNotifyPriceDrop", AdEndpoints::priceAlert);
        routes.put("Home/ValidateFinance", AdEndpoints::validateFinance);
        routes.put("Home/FinanceCheckEligibility", AdEndpoints::applyForFinance);
    }

    /** The ad's own entry in "adDetails" (an empty one if it has none). */
    static JsonObject extra(Store store, int adId) {
        for (JsonObject e : store.all("adDetails")) if (num(e, "adId") == adId) return e;
        return new JsonObject();
    }

    /** The caller's records about an ad in a collection, oldest first. */
    static List<JsonObject> mine(Store store, String collection, JsonObject customer, int adId) {
        if (customer == null) return new ArrayList<>();
        return store.all(collection).stream()
                .filter(r -> num(r, "customerId") == num(customer, "id") && num(r, "adId") == adId)
                .collect(Collectors.toList());
    }

    /** The request's ad (AdID); a gone ad is refused as the app reads refusals (APIStatus 0, HTTP 200). */
    static JsonObject ad(Call call) throws Failure {
        JsonObject ad = call.store.byId("ads", num(call.body, "AdID"));
        if (ad == null) throw new Failure(200, "This car is no longer available");
        return ad;
    }

    static int price(JsonObject ad) {
        return num(ad, "price");
    }

    /** The bank's flat rate for a number of years: the entry's "bankRates" ({year, rate}) or the defaults. */
    static List<Map<String, Object>> rates(JsonObject extra) {
        List<Map<String, Object>> rates = new ArrayList<>();
        if (extra.has("bankRates")) {
            for (JsonObject r : objects(extra.getAsJsonArray("bankRates")))
                rates.add(map("Year", num(r, "year"), "Rate", r.get("rate").getAsDouble()));
        } else {
            for (int i = 0; i < DEFAULT_RATES.length; i++) rates.add(map("Year", i + 1, "Rate", DEFAULT_RATES[i]));
        }
        return rates;
    }

    /** AdDetailsRequest (AdID) to AdDetailsModel: the ad, its similar cars, FAQs, offer bands and the caller's leads. */
    static Object details(Call call) throws Failure {
        Store store = call.store;
        JsonObject ad = store.byId("ads", num(call.body, "AdID"));
        if (ad == null) return status(0, "This car is no longer available");
        int adId = num(ad, "id");
        JsonObject customer = call.customer();
        List<Integer> favorites = customer == null ? List.of() : ids(customer, "favorites");
        if (customer != null) {
            // The caller's recently viewed cars (home's LstRecentViewAds), this one first.
            List<Integer> viewed = ids(customer, "viewed");
            viewed.remove(Integer.valueOf(adId));
            viewed.add(0, adId);
            customer.add("viewed", new Gson().toJsonTree(viewed));
        }
        JsonObject extra = extra(store, adId);
        JsonObject dealer = store.byId("dealers", num(ad, "dealerId"));
        int price = price(ad), step = extra.has("offerStep") ? num(extra, "offerStep") : 50;

        List<Object> pictures = new ArrayList<>();
        var photos = ad.getAsJsonArray("photos");
        for (int i = 1; i < photos.size(); i++)
            pictures.add(map("FileName", photos.get(i).getAsString(), "ThumbnailName", photos.get(i).getAsString()));
        String phone = dealer == null ? "" : str(dealer, "phone");
        Map<String, Object> user = map("DealerID", dealer == null ? null : num(dealer, "id"),
                "DealerClassification", dealer == null ? 0 : num(dealer, "classification"),
                "UserName", dealer == null ? "" : str(dealer, "name"), "UserImage", dealer == null ? "" : str(dealer, "logo"),
                "PrefixContactNumber", dealer == null ? "+965" : str(dealer, "prefix"), "ContactNumber", phone,
                "IsDealerLogoEnable", true, "IsDealerProfileEnable", dealer != null,
                // Without a number to call, the call button asks for a call back.
                "IsCallBackRequest", flag(extra, "callBack") || phone.isEmpty());
        List<Object> features = new ArrayList<>();
        for (JsonObject g : objects(extra.getAsJsonArray("features"))) {
            List<Object> options = new ArrayList<>();
            JsonArray names = g.getAsJsonArray("options");
            for (int i = 0; i < names.size(); i++)
                options.add(map("ExtraOptionID", i + 1, "ExtraOptionName", names.get(i).getAsString(), "IsChecked", true));
            features.add(map("GroupName", str(g, "group"), "LstExtraOptions", options));
        }
        boolean alert = mine(store, "priceAlerts", customer, adId).stream().anyMatch(a -> flag(a, "isNotify"));

        Map<String, Object> obj = adCard(store, ad, favorites);
        obj.putAll(map("IsMyCar", customer != null && num(ad, "customerId") == num(customer, "id"),
                "Description", str(extra, "description"), "LstExtraOptionGroup", features, "LstImageVideo", pictures,
                "Mileage", String.valueOf(num(ad, "mileage")), "ShareLink", call.baseUrl + "ads/" + adId,
                "UserDetails", user, "VideoLink", str(extra, "video"), "SpinCarLink", str(extra, "spinLink"),
                "OInspectionReport", flag(ad, "inspected") ? inspection(ad, extra) : null,
                "LstDetailsValues", specifications(store, ad, extra),
                "IsMakeOffer", str(ad, "condition").equals("used"), "IncreasingAmount", (double) step,
                "IsTrusted", dealer != null && num(dealer, "classification") == 2, "IsActive", !flag(ad, "sold"),
                "IsTrackPriceNotify", alert, "IsWarrantyEnabled", flag(ad, "warranted")));

        List<Object> similar = new ArrayList<>();
        store.all("ads").stream()
                .filter(a -> num(a, "id") != adId && num(a, "bodyTypeId") == num(ad, "bodyTypeId"))
                .limit(4)
                .forEach(a -> similar.add(adCard(store, a, favorites)));
        List<Object> faqs = Endpoints.faqsAbout(store, null);

        List<JsonObject> offers = mine(store, "offers", customer, adId);
        List<Object> lastOffers = new ArrayList<>();
        for (int i = offers.size() - 1; i >= 0; i--) {
            JsonObject o = offers.get(i);
            lastOffers.add(map("AdId", adId, "ID", num(o, "id"), "CreatedDate", str(o, "created"),
                    "LastUpdatedDate", str(o, "created"), "OfferPrice", (double) num(o, "amount"),
                    "Status", str(o, "status"), "StatusId", str(o, "status").equals("pending") ? 1 : 2, "PredefinedID", 0));
        }
        JsonObject lastOffer = offers.isEmpty() ? null : offers.get(offers.size() - 1);
        boolean offerPending = lastOffer != null && str(lastOffer, "status").equals("pending");

        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("UnreadChatCount", mine(store, "chatChannels", customer, adId).stream().mapToInt(c -> num(c, "unread")).sum(),
                "MinMonthlySalarySettings", extra.has("minSalary") ? num(extra, "minSalary") : DEFAULT_MIN_SALARY,
                "OBankObj", map("LstRates", rates(extra)), "LstSimilarAd", similar, "OAdDetailsObj", obj, "LstFaq", faqs,
                "LstMakingOffers", offerBands(price, step), "LstLastMakeOfferes", lastOffers,
                "oAdLeadFlag", map("HasCarViewing", mine(store, "viewings", customer, adId).stream()
                                .anyMatch(v -> str(v, "status").equals("booked")),
                        "HasFinance", !mine(store, "financeRequests", customer, adId).isEmpty(),
                        "HasSubmittedOffer", offerPending, "SubmittedOffer", offerPending ? (double) num(lastOffer, "amount") : 0.0)));
        return reply;
    }

    /** The entry's "specifications" ({name, value}), else what the ad itself tells. */
    static List<Object> specifications(Store store, JsonObject ad, JsonObject extra) {
        List<Object> specs = new ArrayList<>();
        if (extra.has("specifications")) {
            for (JsonObject s : objects(extra.getAsJsonArray("specifications")))
                specs.add(map("Name", str(s, "name"), "Value", str(s, "value")));
            return specs;
        }
        JsonObject body = store.byId("bodyTypes", num(ad, "bodyTypeId"));
        specs.add(map("Name", "Year", "Value", String.valueOf(num(ad, "year"))));
        specs.add(map("Name", "Mileage", "Value", num(ad, "mileage") + " km"));
        specs.add(map("Name", "Condition", "Value", str(ad, "condition")));
        if (body != null) specs.add(map("Name", "Body type", "Value", str(body, "name")));
        return specs;
    }

    /** OInspectionReportResult from the entry's "inspection"; SubmittedDate as yyyy-MM-dd'T'HH:mm:ss. */
    static Map<String, Object> inspection(JsonObject ad, JsonObject extra) {
        JsonObject report = extra.has("inspection") ? extra.getAsJsonObject("inspection") : new JsonObject();
        List<Object> categories = new ArrayList<>();
        for (JsonObject c : objects(report.getAsJsonArray("categories"))) {
            List<Object> items = new ArrayList<>();
            for (JsonObject i : objects(c.getAsJsonArray("items")))
                items.add(map("OptionID", num(i, "id"), "SubCategoryName", str(i, "name"),
                        "LstReasons", i.get("reasons"), "LstImageurl", i.get("images")));
            categories.add(map("CategoryName", str(c, "name"), "Icon", str(c, "icon"), "Type", num(c, "type"), "LstSubCat", items));
        }
        String date = str(report, "date");
        return map("Statement", str(report, "statement"),
                "SubmittedDate", date.isEmpty() ? str(ad, "posted") + "T09:00:00" : date,
                "LstInspectionReport", categories, "ExternalState", str(report, "external"),
                "MechanicalState", str(report, "mechanical"), "HotSpotUrl", str(report, "hotSpot"));
    }

    /** Three offer bands up to the price (below 80%, below 90%, up to the price), in steps. */
    static List<Object> offerBands(int price, int step) {
        int low = price * 7 / 10 / step * step, fair = price * 8 / 10 / step * step, good = price * 9 / 10 / step * step;
        return List.of(
                map("MessageID", 1, "Message", "This offer is likely to be declined", "Icon", "", "StartPrice", (double) low, "EndPrice", (double) fair - step),
                map("MessageID", 2, "Message", "A fair offer", "Icon", "", "StartPrice", (double) fair, "EndPrice", (double) good - step),
                map("MessageID", 3, "Message", "A strong offer the seller may accept", "Icon", "", "StartPrice", (double) good, "EndPrice", (double) price));
    }

    /** IncreamentAdRequest (AdID): one call or chat tap recorded in "adClicks". */
    static Object count(Call call, String kind) throws Failure {
        JsonObject ad = ad(call);
        JsonObject customer = call.customer();
        call.store.add("adClicks", map("adId", num(ad, "id"), "kind", kind,
                "customerId", customer == null ? 0 : num(customer, "id"), "created", Instant.now().toString()));
        return status(1, "Recorded");
    }

    /**
     * PostAdMessageRequest: with SetupOptionID 15 a viewing (ScheduleDate and AlternateScheduleDate as
     * UTC yyyy-MM-dd'T'HH:mm:ss) in "viewings", else an inquiry or call-back request in "inquiries".
     */
    static Object message(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject ad = ad(call);
        JsonObject b = call.body;
        String name = str(b, "Name").trim(), mobile = str(b, "PhoneNumber").trim();
        if (name.isEmpty() || mobile.isEmpty()) return status(0, "Please enter your name and mobile number");
        int adId = num(ad, "id");
        Map<String, Object> record = map("customerId", num(customer, "id"), "adId", adId, "created", Instant.now().toString(),
                "name", name, "mobile", mobile, "email", str(b, "Email").trim());
        if (num(b, "SetupOptionID") != VIEWING_OPTION) {
            record.putAll(map("message", str(b, "Message"), "type", str(b, "InquiresType"), "setupOptionId", num(b, "SetupOptionID")));
            call.store.add("inquiries", record);
            return status(1, "Your request has been sent");
        }
        LocalDateTime when;
        try {
            when = LocalDateTime.parse(str(b, "ScheduleDate"));
        } catch (DateTimeParseException e) {
            return status(0, "Please choose a date and time for the viewing");
        }
        if (when.isBefore(LocalDateTime.now(ZoneOffset.UTC))) return status(0, "Please choose a viewing time in the future");
        if (mine(call.store, "viewings", customer, adId).stream().anyMatch(v -> str(v, "status").equals("booked")))
            return status(0, "You have already booked a viewing of this car");
        record.putAll(map("date", when.toLocalDate().toString(), "time", when.toLocalTime().toString(),
                "alternateDate", str(b, "AlternateScheduleDate"), "status", "booked"));
        call.store.add("viewings", record);
        return status(1, "Your viewing has been booked");
    }

    /** SubmitMakingOfferRequestModel: an offer above 0, up to the price and not below the caller's last, in "offers". */
    static Object offer(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject ad = ad(call);
        int adId = num(ad, "id"), amount = num(call.body, "OfferPrice");
        if (amount <= 0 || amount > price(ad)) return status(0, "Your offer must be above 0 and at most the price of " + price(ad) + " KWD");
        List<JsonObject> offers = mine(call.store, "offers", customer, adId);
        JsonObject last = offers.isEmpty() ? null : offers.get(offers.size() - 1);
        if (last != null && str(last, "status").equals("pending")) return status(0, "Your last offer on this car is still being reviewed");
        if (last != null && amount < num(last, "amount")) return status(0, "Your offer must not be below your last offer of " + num(last, "amount") + " KWD");
        call.store.add("offers", map("customerId", num(customer, "id"), "adId", adId, "created", Instant.now().toString(),
                "amount", amount, "name", str(call.body, "Name"), "mobile", str(call.body, "MobileNumber"), "status", "pending"));
        Map<String, Object> reply = status(1, "Your offer has been sent");
        reply.putAll(map("AdID", adId, "OfferPrice", (double) amount, "UserID", num(customer, "id")));
        return reply;
    }

    /** PriceAlertRequestModel (AdID, IsNotify): the caller's alert on the ad in "priceAlerts", turned on or off. */
    static Object priceAlert(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject ad = ad(call);
        boolean notify = flag(call.body, "IsNotify");
        List<JsonObject> alerts = mine(call.store, "priceAlerts", customer, num(ad, "id"));
        if (alerts.isEmpty()) {
            call.store.add("priceAlerts", map("customerId", num(customer, "id"), "adId", num(ad, "id"),
                    "created", Instant.now().toString(), "isNotify", notify, "price", price(ad)));
        } else {
            alerts.get(0).addProperty("isNotify", notify);
        }
        Map<String, Object> reply = status(1, notify ? "We will let you know when the price drops" : "Price alert removed");
        reply.putAll(map("AdID", num(ad, "id"), "IsNotify", notify, "OfferPrice", (double) price(ad), "UserID", num(customer, "id")));
        return reply;
    }

    /**
     * The loan of price less down payment at the bank's flat rate for the years: cost, total and
     * monthly instalment (OFinanceDetails), or null when the years have no rate or the down
     * payment is outside 0 up to the price.
     */
    static Map<String, Object> finance(JsonObject ad, JsonObject extra, double downPayment, int years) {
        Double rate = null;
        for (Map<String, Object> r : rates(extra)) if ((int) r.get("Year") == years) rate = (Double) r.get("Rate");
        if (rate == null || downPayment < 0 || downPayment >= price(ad)) return null;
        double loan = price(ad) - downPayment, cost = Math.round(loan * rate / 100 * years * 1000) / 1000.0;
        return map("DDownPayment", downPayment, "DFinanceCost", cost, "DFinalValue", loan + cost,
                "DMonthlyPayment", Math.round((loan + cost) / (years * 12) * 1000) / 1000.0, "NumberOfYears", years);
    }

    /**
     * CheckEligibilityFinanceRequest to OFinanceRequestDetailsResponse: eligible when the finance
     * works out and the instalment is at most half the monthly salary (if one is given), which must
     * reach the ad's minimum; otherwise the suggestions say what to change.
     */
    static Object validateFinance(Call call) throws Failure {
        call.requireCustomer();
        JsonObject ad = ad(call);
        JsonObject extra = extra(call.store, num(ad, "id"));
        Map<String, Object> finance = finance(ad, extra, num(call.body, "DDownPayment"), num(call.body, "NumberOfYears"));
        int salary = num(call.body, "MonthlySalary"), minSalary = extra.has("minSalary") ? num(extra, "minSalary") : DEFAULT_MIN_SALARY;
        List<String> suggestions = new ArrayList<>();
        if (finance == null) suggestions.add("Choose a down payment below the price and a number of years the bank offers");
        else if (salary > 0 && salary < minSalary) suggestions.add("The bank asks for a monthly salary of at least " + minSalary + " KWD");
        else if (salary > 0 && (double) finance.get("DMonthlyPayment") > salary / 2.0)
            suggestions.add("Raise the down payment or choose more years to bring the instalment to half your salary");
        boolean eligible = suggestions.isEmpty();
        return map("IsEligibile", eligible, "IsForward", eligible, "LstSuggestion", suggestions, "OFinanceDetails", finance,
                "PageTitle", eligible ? "You are eligible" : "Not eligible yet", "PageType", eligible ? 1 : 2,
                "ShowRecommendation", !eligible && finance != null);
    }

    /** ApplyForFinanceRequest: the request in "financeRequests", one per customer and ad. */
    static Object applyForFinance(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject ad = ad(call);
        JsonObject b = call.body;
        int adId = num(ad, "id");
        if (!mine(call.store, "financeRequests", customer, adId).isEmpty()) return status(0, "You have already applied for finance on this car");
        Map<String, Object> finance = finance(ad, extra(call.store, adId), b.get("DDownPayment") == null ? -1 : b.get("DDownPayment").getAsDouble(),
                num(b, "NumberOfYears"));
        if (finance == null) return status(0, "Choose a down payment below the price and a number of years the bank offers");
        Map<String, Object> record = map("customerId", num(customer, "id"), "adId", adId, "created", Instant.now().toString(),
                "name", str(b, "Name"), "email", str(b, "Email"), "mobile", str(b, "MobileNumber"), "bankId", num(b, "BankID"),
                "price", price(ad), "downPayment", finance.get("DDownPayment"), "years", finance.get("NumberOfYears"),
                "monthlyPayment", finance.get("DMonthlyPayment"), "financeCost", finance.get("DFinanceCost"),
                "finalValue", finance.get("DFinalValue"));
        JsonObject stored = call.store.add("financeRequests", record);
        Map<String, Object> reply = status(1, "Your finance request has been sent to the bank");
        reply.put("AbandonedRequestID", num(stored, "id"));
        return reply;
    }
}
