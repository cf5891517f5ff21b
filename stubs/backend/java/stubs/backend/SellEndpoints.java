/*
 * Part of the backend stand-in (see Backend): the sell-a-car endpoints: the landing page, time slots, posted and edited cars and their payment.
 */
package stubs.backend;

import static stubs.backend.Endpoints.map;
import static stubs.backend.Endpoints.status;
import static stubs.backend.Store.flag;
import static stubs.backend.Store.num;
import static stubs.backend.Store.objects;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

/**
 * Posted cars are "sellCars" records (customerId, brandId, modelId, trimId, year, mileage, price,
 * name, mobile, email, variant "A"/"B", step 1 = submitted, photos (URLs: a posted photo is kept in
 * "uploads" and served by Backend), files, and the other fields posted). A variant-A car holds its
 * inspection slot ("slot") until it is released; its payment is the KNET page's, under ref
 * "syc-<id>", whose results are the "payments" records {ref, status}.
 */
final class SellEndpoints {
    static void register(Map<String, Handler> routes) {
        routes.put("Home/GetSellYourCarDetails", SellEndpoints::landing);
        routes.put("InstantCashOffer/PostAbandonedRequest", SellEndpoints::abandoned);
        routes.put("InstantCashOffer/PostInstantCashOffer", call -> postCar(call, false));
        routes.put("InstantCashOffer/EditInstantCashOffer", call -> postCar(call, true));
        routes.put("Booking/GetAvailableTimeSlotsForDateRange", SellEndpoints::timeSlots);
        routes.put("InstantCashOffer/PostSYC", SellEndpoints::postSyc);
        routes.put("Booking/ReleaseTimeslot", SellEndpoints::releaseSlot);
    }

    /** SellYourCarDetailsResponse: the landing page's content, inspection places, packages, cities and dates. */
    static Object landing(Call call) {
        JsonObject content = call.store.section("sellLanding");
        List<Object> brands = new ArrayList<>(), reviews = new ArrayList<>(), faqs = new ArrayList<>(), locations = new ArrayList<>(),
                packages = new ArrayList<>(), cities = new ArrayList<>(), dates = new ArrayList<>();
        for (JsonObject b : call.store.all("brands")) brands.add(map("BrandID", num(b, "id"), "BrandName", str(b, "name"), "BrandLogo", str(b, "logo")));
        for (JsonObject r : objects(content.getAsJsonArray("reviews")))
            reviews.add(map("ID", num(r, "id"), "Name", str(r, "name"), "Stars", num(r, "stars"), "IsFeatured", flag(r, "featured"),
                    "CreatedDate", str(r, "date"), "Description", str(r, "text")));
        for (JsonObject f : objects(content.getAsJsonArray("faqs")))
            faqs.add(map("ID", num(f, "id"), "Question", str(f, "question"), "Answer", str(f, "answer")));
        for (JsonObject o : objects(content.getAsJsonArray("locations")))
            locations.add(map("Id", num(o, "id"), "Title", str(o, "title"), "Subtitle", str(o, "subtitle"), "Price", num(o, "price")));
        for (JsonObject p : objects(content.getAsJsonArray("packages"))) {
            List<Object> features = new ArrayList<>();
            for (JsonElement f : p.getAsJsonArray("features")) features.add(map("FeatureId", features.size() + 1, "FeatureName", f.getAsString(), "IsEnabled", true));
            packages.add(map("PackageId", num(p, "id"), "PackageName", str(p, "name"), "PackageSubtitle", str(p, "subtitle"),
                    "Price", num(p, "price"), "DiscountPrice", num(p, "discountPrice"), "IsGold", flag(p, "gold"),
                    "IsReturnPolicyEnabled", false, "ReturnPolicy", "", "PackageFeatures", features));
        }
        for (JsonObject c : objects(content.getAsJsonArray("cities"))) {
            List<Object> areas = new ArrayList<>();
            for (JsonObject a : objects(c.getAsJsonArray("areas"))) areas.add(map("ID", num(a, "id"), "AreaName", str(a, "name")));
            cities.add(map("ID", num(c, "id"), "CityName", str(c, "name"), "Areas", areas));
        }
        for (Map<String, Object> d : inspectionDates(call.store)) dates.add(map("Date", d.get("Date"), "DayOfWeek", d.get("DayOfWeek"), "IsFullyBooked", d.get("IsFullyBooked")));
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("LanguageID", num(call.body, "LanguageID"), "LstBrands", brands, "LstCustomerReview", reviews, "LstFAQObject", faqs,
                "PriceSellYourCarObject", map("ID", 1, "Title", str(content, "priceTitle")),
                "DealerSellYourCarObject", map("Title", str(content.getAsJsonObject("dealer"), "title"), "Descrption", str(content.getAsJsonObject("dealer"), "description")),
                "LstInspectionDates", dates, "LstInspectionLocations", locations, "LstPackages", packages, "LstCityWithAreas", cities));
        return reply;
    }

    /** The inspection dates ("inDays" from today) with their hour-long slots, a slot held by a car being unavailable. */
    static List<Map<String, Object>> inspectionDates(Store store) {
        List<String> held = new ArrayList<>();
        for (JsonObject car : store.all("sellCars")) if (!str(car, "slot").isEmpty()) held.add(str(car, "slot"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject d : store.all("inspectionDates")) {
            LocalDate date = LocalDate.now().plusDays(num(d, "inDays"));
            List<Object> slots = new ArrayList<>();
            boolean full = true;
            for (JsonElement s : d.getAsJsonArray("slots")) {
                LocalTime start = LocalTime.parse(s.getAsString());
                String id = date + "T" + start;
                full &= held.contains(id);
                slots.add(map("SlotIdsString", id, "StartTime", start.toString(), "EndTime", start.plusHours(1).toString(), "IsAvailable", !held.contains(id)));
            }
            out.add(map("Date", date + "T00:00:00Z", "DayOfWeek", date.getDayOfWeek().toString(), "IsFullyBooked", full, "TimeSlots", slots));
        }
        return out;
    }

    /** InspectionDatesRequestModel (StartDate, InspectionLocationId) to the dates from StartDate on. */
    static Object timeSlots(Call call) {
        String from = str(call.body, "StartDate");
        List<Map<String, Object>> dates = inspectionDates(call.store);
        dates.removeIf(d -> ((String) d.get("Date")).substring(0, 10).compareTo(from.length() < 10 ? "" : from.substring(0, 10)) < 0);
        return dates;
    }

    /** AbandonedSYCRequestModel: the unfinished request is kept (or updated, under its AbandonedRequestID). */
    static Object abandoned(Call call) throws Failure {
        JsonObject customer = call.customer();
        JsonObject request = call.store.byId("abandonedRequests", num(call.body, "AbandonedRequestID"));
        if (request == null) request = call.store.add("abandonedRequests", map("customerId", customer == null ? 0 : num(customer, "id")));
        for (String k : call.body.keySet()) request.add(k, call.body.get(k));
        request.addProperty("updated", Instant.now().toString());
        Map<String, Object> reply = status(1, "Saved");
        reply.put("AbandonedRequestID", num(request, "id"));
        return reply;
    }

    /**
     * The multipart PostInstantCashOffer (variant B) to PostCarResponse; EditInstantCashOffer
     * (with ID) writes over the caller's car, keeping its photos that come back in LstImages and
     * its inspection file unless a new one is sent.
     */
    static Object postCar(Call call, boolean edit) throws Failure {
        JsonObject customer = call.requireCustomer(), b = call.body;
        String name = str(b, "FullName").trim(), email = str(b, "Email").trim(), mobile = str(b, "MobileNumber").trim();
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty()) return status(0, "Name, email and mobile number are required");
        JsonArray photos = new JsonArray();
        for (String url : str(b, "LstImages").split(",")) if (!url.isBlank()) photos.add(url);
        if (b.has("RequestFile")) for (JsonElement f : b.getAsJsonArray("RequestFile")) photos.add(call.baseUrl + "uploads/" + num(call.store.add("uploads", f), "id"));
        if (photos.isEmpty()) return status(0, "Please add photos of your car");
        JsonObject car;
        if (edit) {
            car = call.store.byId("sellCars", num(b, "ID"));
            if (car == null || num(car, "customerId") != num(customer, "id")) return status(0, "This car is not yours");
        } else {
            car = call.store.add("sellCars", map("customerId", num(customer, "id"), "variant", "B", "step", 1, "created", Instant.now().toString()));
        }
        car.add("photos", photos);
        if (b.has("AttachedFile")) {
            JsonArray files = new JsonArray();
            for (JsonElement f : b.getAsJsonArray("AttachedFile")) files.add(f.getAsJsonObject().get("name"));
            car.add("files", files);
        } else if (!car.has("files")) car.add("files", new JsonArray());
        carFields(car, b);
        car.addProperty("mainImage", num(b, "MainImage"));
        car.addProperty("name", name);
        car.addProperty("email", email);
        car.addProperty("mobile", mobile);
        car.addProperty("updated", Instant.now().toString());
        Map<String, Object> reply = status(1, edit ? "Your car details have been updated" : "Your car has been submitted");
        reply.putAll(map("AdIID", num(car, "id"), "BrandID", num(car, "brandId"), "ModelID", num(car, "modelId"), "Year", num(car, "year"),
                "Email", email, "MobileNumber", mobile, "FullName", name, "UserID", num(customer, "id")));
        return reply;
    }

    /** The car's fields that both variants post (the request's names to the record's). */
    static void carFields(JsonObject car, JsonObject b) {
        String[][] names = {{"BrandID", "brandId"}, {"ModelID", "modelId"}, {"TrimID", "trimId"}, {"Year", "year"}, {"Mileage", "mileage"},
                {"EstimatedPrice", "price"}, {"PaintID", "paintId"}, {"OptionID", "optionId"}, {"SpecificationID", "specificationId"}};
        for (String[] n : names) if (b.has(n[0])) car.addProperty(n[1], num(b, n[0]));
    }

    /**
     * PostSYCRequestModel (variant A) to PostSYCResponse: the car holds its inspection slot and
     * the answer's PaymentLink is the KNET page for it.
     */
    static Object postSyc(Call call) throws Failure {
        JsonObject customer = call.requireCustomer(), b = call.body;
        String slot = str(b, "TimeSlotId");
        boolean free = false;
        for (Map<String, Object> d : inspectionDates(call.store))
            for (Object s : (List<?>) d.get("TimeSlots"))
                if (((Map<?, ?>) s).get("SlotIdsString").equals(slot)) free = (Boolean) ((Map<?, ?>) s).get("IsAvailable");
        if (!free) return status(0, "This time slot is no longer available, please choose another");
        JsonObject car = call.store.add("sellCars", map("customerId", num(customer, "id"), "variant", "A", "step", 1,
                "name", str(customer, "name"), "email", str(customer, "email"), "mobile", str(customer, "mobile"),
                "photos", List.of(), "files", List.of(), "slot", slot, "inspectionDate", str(b, "InspectionDate"),
                "inspectionLocation", num(b, "InspectionLocation"), "cityId", num(b, "CityId"), "areaId", num(b, "AreaId"),
                "packageId", num(b, "PackageId"), "homeServiceFee", num(b, "HomeServiceFee"), "paymentType", num(b, "PaymentType"),
                "comments", str(b, "AdditionalDetails"), "created", Instant.now().toString()));
        carFields(car, b);
        Map<String, Object> reply = status(1, "Your inspection is booked");
        reply.putAll(map("AdIID", num(car, "id"), "BrandID", num(car, "brandId"), "ModelID", num(car, "modelId"), "Year", num(car, "year"),
                "UserID", num(customer, "id"), "PaymentLink", call.baseUrl + "payment?ref=syc-" + num(car, "id")));
        return reply;
    }

    /** ReleaseTimeSlotRequestModel (AdId): the caller's car gives up its inspection slot. */
    static Object releaseSlot(Call call) throws Failure {
        JsonObject car = call.store.byId("sellCars", num(call.body, "AdId"));
        if (car == null || num(car, "customerId") != num(call.requireCustomer(), "id")) return status(0, "This car is not yours");
        car.addProperty("slot", "");
        return status(1, "Time slot released");
    }

    /**
     * The KNET card page (GET payment?ref=...), whose buttons end on the result URLs that the
     * app's payment screen watches (result=Captured, Result=FAILURE); GET payment/result records
     * the outcome in "payments".
     */
    static String paymentPage(Store store, String path, Map<String, String> query, String baseUrl) {
        String ref = query.getOrDefault("ref", "");
        if (path.equals("/payment/result")) {
            // Only the lowercase "result" key is read, and only the exact value "Captured" counts
            // as paid. The Cancel link's "Result=FAILURE" therefore lands here as not paid, as
            // does a request with no result at all.
            boolean paid = "Captured".equals(query.get("result"));
            store.add("payments", map("ref", ref, "status", paid ? "paid" : "failed", "at", Instant.now().toString()));
            return "<html><body><h1>" + (paid ? "Payment successful" : "Payment failed") + "</h1></body></html>";
        }
        // Unlike the real KNET payment page, which takes card details and has the bank authorise
        // the charge, this page asks for nothing: each link leads straight back to payment/result
        // with the outcome in its query. Any ref is recorded as paid or failed as the followed
        // link says, even a ref that no car holds.
        String result = baseUrl + "payment/result?ref=" + ref;
        return "<html><body><h1>KNET payment</h1><p>Reference " + ref + "</p>"
                + "<a id=\"pay\" href=\"" + result + "&result=Captured\">Pay</a> "
                + "<a id=\"cancel\" href=\"" + result + "&Result=FAILURE\">Cancel</a></body></html>";
    }
}
