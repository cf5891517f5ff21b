/*
 * Part of the backend stand-in (see Backend): notifications, how it works, FAQs, contact us and ratings.
 */
package stubs.backend;

import static stubs.backend.Endpoints.map;
import static stubs.backend.Endpoints.status;
import static stubs.backend.Store.flag;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.num;
import static stubs.backend.Store.objects;
import static stubs.backend.Store.str;

import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

final class InfoEndpoints {
    /** How long "rate later" keeps getUserConfig from asking again. */
    static final Duration RATE_LATER = Duration.ofDays(3);

    static void register(Map<String, Handler> routes) {
        routes.put("Home/GetNotifications", InfoEndpoints::notifications);
        routes.put("Home/ChangeNotification", InfoEndpoints::markRead);
        routes.put("Home/ChangeAllNotificationUnread", InfoEndpoints::markAllRead);
        routes.put("Home/PostReview", InfoEndpoints::review);
        routes.put("Home/PostReviewLater", InfoEndpoints::reviewLater);
        // The path as ConsumerApiService declares it for getHowPrirevelWorksSellBuy.
        routes.put("Home/HowMotorgyWorkBuySell", InfoEndpoints::howItWorks);
        routes.put("Home/PostContactUs", InfoEndpoints::contactUs);
    }

    static List<JsonObject> notificationsOf(Call call, int customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : call.store.all("notifications")) if (num(n, "customerId") == customerId) list.add(n);
        return list;
    }

    /**
     * NotificationRequestModel (PageID from 1, PageSize) to NotificationResponseModel: the caller's
     * notifications, newest first, one page of them; HasRead tells whether any is still unread
     * (the screen offers "mark all as read" only then), Count is how many there are in all.
     */
    static Object notifications(Call call) throws Failure {
        List<JsonObject> all = notificationsOf(call, num(call.requireCustomer(), "id"));
        all.sort(Comparator.comparing((JsonObject n) -> str(n, "date")).reversed());
        int size = num(call.body, "PageSize") > 0 ? num(call.body, "PageSize") : all.size();
        List<Object> page = new ArrayList<>();
        all.stream().skip((long) (Math.max(num(call.body, "PageID"), 1) - 1) * size).limit(size).forEach(n ->
                page.add(map("ID", num(n, "id"), "Title", str(n, "title"), "Message", str(n, "message"),
                        "Type", num(n, "type"), "ObjectID", num(n, "objectId"), "AdID", num(n, "adId"),
                        "BrandID", num(n, "brandId"), "ModelID", num(n, "modelId"),
                        "DDateTime", str(n, "date"), "BRead", flag(n, "read"))));
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("Count", all.size(), "HasRead", all.stream().anyMatch(n -> !flag(n, "read")),
                "LstNotifications", page));
        return reply;
    }

    /** ChangeNotificationRequestModel (NotificationID): the caller's notification is read. */
    static Object markRead(Call call) throws Failure {
        int id = num(call.body, "NotificationID");
        for (JsonObject n : notificationsOf(call, num(call.requireCustomer(), "id"))) {
            if (num(n, "id") != id) continue;
            n.addProperty("read", true);
            return status(1, "Notification read");
        }
        return status(0, "No such notification");
    }

    /** Every notification of the caller is read (ChangeAllNotificationUnreadResponse). */
    static Object markAllRead(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        for (JsonObject n : notificationsOf(call, num(customer, "id"))) n.addProperty("read", true);
        Map<String, Object> reply = status(1, "All notifications read");
        reply.putAll(map("UserID", num(customer, "id"), "LanguageID", num(call.body, "LanguageID"), "Type", 0, "UserTypeID", 1));
        return reply;
    }

    /**
     * Whether getUserConfig asks the customer for a rating: the config asks for one, none has
     * been sent and no "later" is younger than RATE_LATER.
     */
    static boolean asksForRating(Store store, JsonObject customer, JsonObject config) {
        if (!flag(config, "rate")) return false;
        for (JsonObject r : store.all("reviews"))
            if (num(r, "customerId") == num(customer, "id") && num(r, "adId") == 0) return false;
        Instant wait = Instant.now().minus(RATE_LATER);
        for (JsonObject l : store.all("reviewsLater"))
            if (num(l, "customerId") == num(customer, "id") && Instant.parse(str(l, "created")).isAfter(wait)) return false;
        return true;
    }

    /**
     * SendFeedbackRequestModel (Stars 0 to 10, Description, LstServiceID, AdID: none for the app
     * rating, the car's for a service rating, NpsType) is stored under "reviews".
     */
    static Object review(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        int stars = num(call.body, "Stars");
        if (stars < 0 || stars > 10) return status(0, "The score goes from 0 to 10");
        List<Integer> services = ids(call.body, "LstServiceID");
        for (int id : services) if (call.store.byId("services", id) == null) return status(0, "Unknown service " + id);
        call.store.add("reviews", map("customerId", num(customer, "id"), "adId", num(call.body, "AdID"), "stars", stars,
                "description", str(call.body, "Description"), "services", services, "npsType", num(call.body, "NpsType"),
                "created", Instant.now().toString()));
        // A service rating names the car: the caller's purchase of it is rated (DashboardEndpoints.review).
        JsonObject bought = DashboardEndpoints.purchase(call.store, num(call.body, "AdID"));
        if (bought != null && num(bought, "customerId") == num(customer, "id")) bought.addProperty("rated", true);
        return status(1, "Thank you for your feedback");
    }

    /** The caller asks to rate later: stored under "reviewsLater", which getUserConfig reads. */
    static Object reviewLater(Call call) throws Failure {
        call.store.add("reviewsLater", map("customerId", num(call.requireCustomer(), "id"), "created", Instant.now().toString()));
        return status(1, "We will ask you later");
    }

    /**
     * HowPrirevelWorksSellBuyResponseModel: the steps of buying and selling from "howItWorks" and
     * the FAQs about each ("about": "buying" or "selling") under the model's own list keys.
     */
    static Object howItWorks(Call call) {
        JsonObject how = call.store.section("howItWorks");
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("LanguageID", num(call.body, "LanguageID"), "Type", 0, "UserID", 0, "UserTypeID", 0,
                "Title", str(how, "title"),
                "lstHowWorkObjectBuy", steps(how, "buy"), "lstHowWorkObjectSell", steps(how, "sell"),
                "lstFAQObjectBuy", Endpoints.faqsAbout(call.store, "buying"), "lstFAQObjectSell", Endpoints.faqsAbout(call.store, "selling")));
        return reply;
    }

    static List<Object> steps(JsonObject how, String side) {
        List<Object> steps = new ArrayList<>();
        for (JsonObject s : objects(how.getAsJsonArray(side)))
            steps.add(map("Title", str(s, "title"), "Descrption", str(s, "description"), "Icon", str(s, "icon")));
        return steps;
    }

    /**
     * SendMessageRequestModel (FirstName, LastName, Email, PhoneNumber, Message) is stored under
     * "contactMessages" with the sender, if logged in; a message or a way to answer missing is refused.
     */
    static Object contactUs(Call call) throws Failure {
        JsonObject b = call.body;
        for (String field : List.of("FirstName", "Email", "Message"))
            if (str(b, field).isBlank()) return status(0, field + " is required");
        JsonObject customer = call.customer();
        int id = customer == null ? 0 : num(customer, "id");
        call.store.add("contactMessages", map("customerId", id, "firstName", str(b, "FirstName"), "lastName", str(b, "LastName"),
                "email", str(b, "Email"), "phone", str(b, "PhoneNumber"), "message", str(b, "Message"), "created", Instant.now().toString()));
        Map<String, Object> reply = status(1, "Your message has been sent");
        reply.putAll(map("UserID", id, "UserTypeID", 1));
        return reply;
    }
}
