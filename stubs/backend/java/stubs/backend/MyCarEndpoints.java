/*
 * Part of the backend stand-in (see Backend): the selling dashboard, the caller's cars put up for
 * sale ("sellCars", written by the sell flow) moved through their steps, with their viewings,
 * prices, invoices ("invoices", paid when "payments" records it) and cancellation.
 */
package stubs.backend;

import static stubs.backend.Endpoints.map;
import static stubs.backend.Endpoints.status;
import static stubs.backend.Store.flag;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.num;
import static stubs.backend.Store.objects;
import static stubs.backend.Store.str;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

final class MyCarEndpoints {
    static void register(Map<String, Handler> routes) {
        routes.put("InstantCashOffer/GetMyCars", MyCarEndpoints::myCars);
        routes.put("InstantCashOffer/GetCarDetails_Dashboard", MyCarEndpoints::details);
        routes.put("InstantCashOffer/AcceptPrice", call -> answerPrice(call, true));
        routes.put("InstantCashOffer/RejectPrice", call -> answerPrice(call, false));
        routes.put("InstantCashOffer/CarViewingComfirm", MyCarEndpoints::confirmViewing);
        routes.put("InstantCashOffer/ReducePrice", MyCarEndpoints::reducePrice);
        routes.put("InstantCashOffer/GetCancelFeedbackReasons", MyCarEndpoints::cancelReasons);
        routes.put("InstantCashOffer/CancelSYR", MyCarEndpoints::cancel);
    }

    /** The steps of a car's sale, in order; "step" (1 = submitted) is the one it is at. */
    static final String[] STEPS = {"Car submitted", "Inspection", "Car viewing", "Price offer", "Sale"};
    static final int SUBMITTED = 1, INSPECTION = 2, VIEWING = 3, OFFER = 4, SALE = 5;

    /** The caller's car with this id, or null. */
    static JsonObject car(Call call, JsonObject customer, int id) {
        JsonObject car = call.store.byId("sellCars", id);
        return car != null && num(car, "customerId") == num(customer, "id") ? car : null;
    }

    /** The caller's car named by this field of the request, unless its sale is cancelled; else null. */
    static JsonObject openCar(Call call, String idField) throws Failure {
        JsonObject car = car(call, call.requireCustomer(), num(call.body, idField));
        return car == null || str(car, "status").equals("cancelled") ? null : car;
    }

    static void moveTo(JsonObject car, int step) {
        car.addProperty("step", step);
        car.addProperty("updated", Instant.now().toString());
    }

    /** The brand, model and trim names of a car (record with brandId, modelId, trimId). */
    static String[] names(Call call, JsonObject car) {
        JsonObject brand = call.store.byId("brands", num(car, "brandId"));
        JsonObject model = brand == null ? null : Store.byId(objects(brand.getAsJsonArray("models")), num(car, "modelId"));
        JsonObject trim = model == null ? null : Store.byId(objects(model.getAsJsonArray("trims")), num(car, "trimId"));
        return new String[] {brand == null ? "" : str(brand, "name"), model == null ? "" : str(model, "name"), trim == null ? "" : str(trim, "name")};
    }

    static String stateTitle(JsonObject car) {
        if (str(car, "status").equals("cancelled")) return "Cancelled";
        if (num(car, "step") == SALE) return str(car, "status").equals("accepted") ? "Sold to Prirevel" : "Listed for sale";
        return STEPS[Math.max(1, Math.min(num(car, "step"), SALE)) - 1];
    }

    /** GetMyCarRequestModel (PageID, PageSize) to GetMyCarResponseModel: the caller's cars, newest first. */
    static Object myCars(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject c : call.store.all("sellCars")) if (num(c, "customerId") == num(customer, "id")) cars.add(c);
        cars.sort(Comparator.comparing((JsonObject c) -> str(c, "created")).reversed());
        int size = num(call.body, "PageSize") > 0 ? num(call.body, "PageSize") : 10;
        List<Object> rows = new ArrayList<>();
        cars.stream().skip((long) (Math.max(num(call.body, "PageID"), 1) - 1) * size).limit(size).forEach(c -> {
            String[] n = names(call, c);
            rows.add(map("ID", num(c, "id"), "BrandName", n[0], "ModelName", n[1], "TrimName", n[2], "Year", num(c, "year"),
                    "MileageName", String.valueOf(num(c, "mileage")), "HighestPrice", num(c, "offer"),
                    "CustomerStatus", num(c, "step"), "NStatus", num(c, "step"), "Status", stateTitle(c), "StatusTitle", stateTitle(c),
                    "TechnicalInspection", inspectionFile(c), "LstImages", c.has("photos") ? c.get("photos") : List.of(),
                    "CylinderName", "", "OptionName", "", "PaintName", "", "SHasGCC", "", "ProgressImage", ""));
        });
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("Count", cars.size(), "LstMyCars", rows));
        return reply;
    }

    /**
     * Home's selling panel (SellingProgressViewModel): the caller's latest car on sale, its stage
     * (2 inspection, 3 viewing and offer, 4 sale) and what comes next; AdID 0 hides the panel.
     */
    static Map<String, Object> sellingProgress(Call call, JsonObject customer) {
        JsonObject car = null;
        if (customer != null) for (JsonObject c : call.store.all("sellCars"))
            if (num(c, "customerId") == num(customer, "id") && !str(c, "status").equals("cancelled")
                    && (car == null || str(c, "created").compareTo(str(car, "created")) > 0)) car = c;
        if (car == null) return map("ActiveStep", 0, "AdID", 0, "AdTitle", "", "Description", "", "IsUpdatePrice", false,
                "ScheduleDate", "", "UnreadMessage", 0);
        int step = num(car, "step");
        String[] n = names(call, car);
        return map("ActiveStep", step <= INSPECTION ? step : step < SALE ? 3 : 4, "AdID", num(car, "id"),
                "AdTitle", n[0] + " " + n[1] + " " + num(car, "year"), "Description", stateTitle(car),
                "IsUpdatePrice", step == SALE && str(car, "status").equals("rejected"),
                "ScheduleDate", step == INSPECTION ? DashboardEndpoints.time(str(car, "inspectionDate")) : "", "UnreadMessage", 0);
    }

    static String inspectionFile(JsonObject car) {
        return car.has("files") && car.getAsJsonArray("files").size() > 0 ? car.getAsJsonArray("files").get(0).getAsString() : "";
    }

    /** A car's invoices; an invoice is paid when marked so or when "payments" records its ref as paid. */
    static List<JsonObject> invoices(Call call, JsonObject car) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : call.store.all("invoices")) if (num(i, "sellCarId") == num(car, "id")) out.add(i);
        return out;
    }

    /** 2 paid, 3 failed, 1 pending: the last payment of the invoice's ref decides. */
    static int paymentStatus(Call call, JsonObject invoice) {
        if (flag(invoice, "paid")) return 2;
        int status = 1;
        for (JsonObject p : call.store.all("payments"))
            if (str(p, "ref").equals("invoice-" + num(invoice, "id"))) {
                String s = str(p, "status").toLowerCase();
                status = s.equals("paid") || s.equals("success") || s.equals("captured") ? 2 : s.isEmpty() ? 1 : 3;
            }
        return status;
    }

    static int amount(JsonObject i) {
        return num(i, "inspection") + num(i, "pickDrop") + num(i, "homeService") + num(i, "carWash") - num(i, "discount");
    }

    /** An invoice under the names of LstInvoices, OInvoiceDetails and AdditionalInvoiceDetails at once. */
    static Map<String, Object> invoice(Call call, JsonObject i) {
        int status = paymentStatus(call, i);
        return map("InvoiceID", num(i, "id"), "InvoiceType", num(i, "type"), "InvoiceDate", DashboardEndpoints.time(str(i, "created")),
                "Amount", amount(i), "Discount", num(i, "discount"), "Carinspection", num(i, "inspection") > 0,
                "CarinspectionAmount", num(i, "inspection"), "CarPickDrop", num(i, "pickDrop") > 0, "CarPickDropAmount", num(i, "pickDrop"),
                "AddonHomeService", num(i, "homeService") > 0, "AddonHomeServiceAmount", num(i, "homeService"),
                "IsCarWashService", num(i, "carWash") > 0, "DCarWashAmount", num(i, "carWash"),
                "PaymentTitle", str(i, "title"), "PaymentTitleBillSummary", str(i, "title"), "CheckOutDescription", str(i, "description"),
                "PaymentLink", call.baseUrl + "payment?ref=invoice-" + num(i, "id"), "PayBy", 1, "Status", status,
                "PaymentType", status == 2 ? "Paid" : status == 3 ? "Payment failed" : "Pending payment",
                "LstDiscription", List.of());
    }

    /** LstStep: one card of the timeline; cardType picks what the app shows and offers on it. */
    static Map<String, Object> step(Call call, JsonObject car, int index, int cardType, String description, Map<String, Object> invoice) {
        int step = num(car, "step");
        boolean reached = index + 1 <= step;
        JsonObject viewing = car.has("viewing") ? car.getAsJsonObject("viewing") : new JsonObject();
        String when = index + 1 == VIEWING ? str(viewing, "date") + "T" + str(viewing, "time") + ":00" : str(car, "inspectionDate");
        Map<String, Object> fees = invoice == null ? map("InvoiceID", 0, "PayBy", 0, "Amount", 0) : invoice;
        return map("ID", index + 1 == VIEWING ? num(viewing, "id") : num(car, "id"), "CardType", cardType, "Title", STEPS[index],
                "Description", description, "ProgressImage", "", "ScheduleDate", DashboardEndpoints.time(when),
                "InvoiceDate", fees.getOrDefault("InvoiceDate", DashboardEndpoints.time("")),
                "UpdatedDate", reached ? DashboardEndpoints.time(index + 1 == step && car.has("updated") ? str(car, "updated") : str(car, "created")) : null,
                "ServiceFee", fees.get("Amount"), "PaymentTitle", fees.getOrDefault("PaymentTitle", ""),
                "PaymentType", fees.getOrDefault("PaymentType", ""), "PaymentStatus", fees.getOrDefault("Status", 0),
                "PaymentUrl", fees.get("PaymentLink"), "PayBy", fees.get("PayBy"), "Location", "", "LocationId", 0, "ServiceType", 0,
                "AdditionalInvoiceDetails", fees,
                "CarStats", map("TotalView", num(car, "views"), "TotalCall", num(car, "calls"), "TotalOffer", num(car, "offers"),
                        "TotalChat", 0, "Reason", str(car, "rejectReason")));
    }

    /** The timeline of a car: what each step shows follows the car's step, its viewing, offer and invoices. */
    static List<Map<String, Object>> steps(Call call, JsonObject car, List<JsonObject> invoices) {
        int step = num(car, "step");
        String state = str(car, "status");
        JsonObject viewing = car.has("viewing") ? car.getAsJsonObject("viewing") : new JsonObject();
        JsonObject unpaidInspection = null, unpaidExtra = null;
        for (JsonObject i : invoices)
            if (paymentStatus(call, i) != 2) {
                if (num(i, "type") == 1) unpaidInspection = i;
                else unpaidExtra = i;
            }
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(step(call, car, 0, step == SUBMITTED ? 10 : 8, "We received your car's details", null));
        int inspection = step < INSPECTION ? 1 : step > INSPECTION ? 3
                : unpaidInspection != null ? 11 : unpaidExtra != null ? 18 : invoices.isEmpty() ? 2 : 19;
        JsonObject shown = unpaidInspection != null ? unpaidInspection : unpaidExtra;
        steps.add(step(call, car, 1, inspection, step > INSPECTION ? "Your car's inspection report is ready" : "Your car's inspection is booked",
                shown == null ? null : invoice(call, shown)));
        steps.add(step(call, car, 2, step == VIEWING && str(viewing, "status").equals("booked") ? 5 : step >= VIEWING ? 8 : 1,
                step >= VIEWING ? "Car viewing " + str(viewing, "status") : "We will book a viewing of your car", null));
        // After a rejected offer the seller may ask to be called back about the price.
        steps.add(step(call, car, 3, step == OFFER ? 4 : step < OFFER ? 1 : state.equals("rejected") ? 7 : 8,
                step >= OFFER ? "We offer " + num(car, "offer") + " KWD for your car" : "We will offer you a price", null));
        boolean sold = state.equals("accepted");
        steps.add(step(call, car, 4, step < SALE ? 1 : sold ? 8 : 6,
                step < SALE ? "" : sold ? "Prirevel bought your car for " + num(car, "price") + " KWD" : "Your car is listed at " + num(car, "price") + " KWD", null));
        // A cancelled sale offers nothing more on any step.
        if (state.equals("cancelled")) for (Map<String, Object> s : steps) s.put("CardType", 1);
        return steps;
    }

    /** The price range the seller may lower the price within: from 70% of the asking price up to it, in thirds. */
    static Map<String, Object> reducePrice(JsonObject car) {
        int asking = car.has("askingPrice") ? num(car, "askingPrice") : num(car, "price");
        int start = asking * 7 / 10 / 100 * 100, third = (asking - start) / 3;
        List<Object> ranges = List.of(map("StartPrice", start, "EndPrice", start + third),
                map("StartPrice", start + third + 1, "EndPrice", start + 2 * third), map("StartPrice", start + 2 * third + 1, "EndPrice", asking));
        return map("StartPrice", start, "EndPrice", asking, "IncreasingAmount", 50, "LastSendPrice", num(car, "lastSendPrice"),
                "PricePredicationFirstRange", "Sells within a week", "PricePredicationSecondRange", "Sells within a month",
                "PricePredicationThirdRange", "May take long to sell", "LstReducePriceRange", ranges);
    }

    /** GetMyCarDetailseRequestModel (CarID) to MyCarDetailseResponseModel: the car, its timeline, price range and invoices. */
    static Object details(Call call) throws Failure {
        JsonObject car = car(call, call.requireCustomer(), num(call.body, "CarID"));
        if (car == null) return status(0, "This car is not in your list");
        String[] n = names(call, car);
        List<JsonObject> invoices = invoices(call, car);
        List<Object> lst = new ArrayList<>();
        Object open = null;
        for (JsonObject i : invoices) {
            lst.add(invoice(call, i));
            if (num(i, "type") == 1 && (open == null || paymentStatus(call, i) != 2)) open = invoice(call, i);
        }
        var photos = car.has("photos") ? car.getAsJsonArray("photos") : new com.google.gson.JsonArray();
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("LstSteps", steps(call, car, invoices), "LstInvoices", lst, "OInvoiceDetails", open, "OReducePrice", reducePrice(car),
                "OCarObject", map("ID", num(car, "id"), "BrandID", num(car, "brandId"), "BrandName", n[0], "ModelID", num(car, "modelId"),
                        "ModelName", n[1], "TrimID", num(car, "trimId"), "TrimName", n[2], "TitleWithoutYear", n[0] + " " + n[1],
                        "Year", num(car, "year"), "MileageName", String.valueOf(num(car, "mileage")), "Price", num(car, "price"),
                        "ExpectdPrice", num(car, "price"), "IsShowText", true, "MainPicture", photos.size() == 0 ? "" : photos.get(0).getAsString(),
                        "LstImages", photos, "TechnicalInspection", inspectionFile(car), "Email", str(car, "email"),
                        "MobileNumber", str(car, "mobile"), "PaintID", num(car, "paintId"), "OptionID", num(car, "optionId"),
                        "HasGCC", num(car, "specificationId"))));
        return reply;
    }

    /**
     * AcceptPriceRequestModel / RejectPriceRequestModel (InstantCashID, Reason): the seller answers
     * the price offered at the price step. Accepted, Prirevel buys the car at that price; rejected,
     * the car is listed at the seller's own price. Either way it moves on to the sale step.
     */
    static Object answerPrice(Call call, boolean accept) throws Failure {
        JsonObject car = openCar(call, "InstantCashID");
        if (car == null || num(car, "step") != OFFER) return status(0, "There is no price offer to answer");
        car.addProperty("status", accept ? "accepted" : "rejected");
        if (accept) car.addProperty("price", num(car, "offer"));
        else car.addProperty("rejectReason", str(call.body, "Reason"));
        moveTo(car, SALE);
        Map<String, Object> reply = status(1, accept ? "You accepted the price" : "You rejected the price");
        reply.put("InstantCashID", num(car, "id"));
        return reply;
    }

    /** The caller's car whose booked viewing has this id, at the viewing step, or null. */
    static JsonObject carWithViewing(Call call, JsonObject customer, int viewingId) {
        for (JsonObject c : call.store.all("sellCars"))
            if (num(c, "customerId") == num(customer, "id") && num(c, "step") == VIEWING && c.has("viewing")
                    && num(c.getAsJsonObject("viewing"), "id") == viewingId && str(c.getAsJsonObject("viewing"), "status").equals("booked")) return c;
        return null;
    }

    /** CarViewingRequestModel (InstantCashID, the viewing step's id): the seller confirms the viewing and the car goes on to the price offer. */
    static Object confirmViewing(Call call) throws Failure {
        int id = num(call.body, "InstantCashID");
        return answerViewing(carWithViewing(call, call.requireCustomer(), id), id, true);
    }

    /** The viewing booked on the caller's car with this id, cancelled by the seller: the car stays at the viewing step. */
    static Object cancelViewing(Call call, JsonObject customer, int id) {
        return answerViewing(carWithViewing(call, customer, id), id, false);
    }

    static Object answerViewing(JsonObject car, int id, boolean confirm) {
        if (car == null) return status(0, "There is no booked viewing to " + (confirm ? "confirm" : "cancel"));
        car.getAsJsonObject("viewing").addProperty("status", confirm ? "confirmed" : "cancelled");
        // After the viewing Prirevel offers 90% of the asking price, in steps of 50 KWD.
        if (confirm && !car.has("offer")) car.addProperty("offer", num(car, "price") * 9 / 10 / 50 * 50);
        moveTo(car, confirm ? OFFER : VIEWING);
        Map<String, Object> reply = status(1, "Your car viewing is " + (confirm ? "confirmed" : "cancelled"));
        reply.put("InstantCashID", id);
        return reply;
    }

    /** UpdatePriceRequestModel (AdID, Price): the listed car's price, within its range (OReducePrice). */
    static Object reducePrice(Call call) throws Failure {
        JsonObject car = openCar(call, "AdID");
        if (car == null) return status(0, "This car is not in your list");
        Map<String, Object> range = reducePrice(car);
        int price = num(call.body, "Price");
        if (price < (int) range.get("StartPrice") || price > (int) range.get("EndPrice"))
            return status(0, "The price must be between " + range.get("StartPrice") + " and " + range.get("EndPrice") + " KWD");
        if (!car.has("askingPrice")) car.addProperty("askingPrice", num(car, "price"));
        car.addProperty("price", price);
        car.addProperty("lastSendPrice", price);
        car.addProperty("updated", Instant.now().toString());
        return status(1, "Your car's price is updated");
    }

    /** CancellationResonsResponseModel: the reasons a seller may give for cancelling ("cancelReasons"). */
    static Object cancelReasons(Call call) {
        List<Object> reasons = new ArrayList<>();
        for (JsonObject r : call.store.all("cancelReasons")) reasons.add(map("ID", num(r, "id"), "Value", str(r, "text")));
        Map<String, Object> reply = status(1, "Success");
        reply.put("LstReasons", reasons);
        return reply;
    }

    /** SYCFeedbackRequestModel (AdId, FeedbackIds, FeedbackMessage): the seller cancels the sale of a car, giving at least one known reason. */
    static Object cancel(Call call) throws Failure {
        JsonObject car = openCar(call, "AdId");
        if (car == null) return status(0, "This car is not in your list");
        List<Integer> reasons = ids(call.body, "FeedbackIds");
        if (reasons.isEmpty() || reasons.stream().anyMatch(id -> call.store.byId("cancelReasons", id) == null))
            return status(0, "Please choose a reason");
        car.add("cancelReasons", new Gson().toJsonTree(reasons));
        car.addProperty("cancelMessage", str(call.body, "FeedbackMessage"));
        car.addProperty("status", "cancelled");
        car.addProperty("updated", Instant.now().toString());
        return status(1, "Your request is cancelled");
    }
}
