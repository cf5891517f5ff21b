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
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

final class DashboardEndpoints {
    static void register(Map<String, Handler> routes) {
        routes.put("Services/GetOtherServicesDetails", DashboardEndpoints::serviceDetails);
        routes.put("Services/BookService", DashboardEndpoints::bookService);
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
        var years = model == null ? java.util.List.<Integer>of() : ids(model, "years");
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
