package stubs.backend;

import static stubs.backend.Store.flag;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.num;
import static stubs.backend.Store.objects;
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

/**
 * The endpoints, one method each. Requests and answers use the app's JSON names (its model
 * property names with the first letter upper-cased). Every answer carries APIStatus (1 = done,
 * 0 = refused) and APIMessage, which the screens read to tell success from a refusal.
 */
final class Endpoints {
    /** Months the "from X KWD/month" figure on an ad card spreads the price over. */
    private static final int FINANCE_MONTHS = 60;

    static void register(Map<String, Handler> routes) {
        routes.put("Account/CustomerLogin", Endpoints::login);
        routes.put("Account/Logout", Endpoints::logout);
        routes.put("Home/GetHomeList", Endpoints::homeList);
    }

    static Map<String, Object> status(int apiStatus, String message) {
        return map("APIStatus", apiStatus, "APIMessage", message);
    }

    /** LoginRequestModel (Email, Password, Device...) to LoginResponseModel with a new UserToken. */
    static Object login(Call call) {
        JsonObject customer = call.store.customerByEmail(str(call.body, "Email"));
        if (customer == null || !str(customer, "password").equals(str(call.body, "Password")))
            return status(0, "Invalid email or password");
        String token = call.store.newToken(num(customer, "id"));
        Map<String, Object> reply = status(1, "Logged in");
        reply.putAll(map("UserID", num(customer, "id"), "FullName", str(customer, "name"),
                "Email", str(customer, "email"), "MobileNumber", str(customer, "mobile"),
                "UserToken", token, "CustomerToken", token, "IsActive", true, "IsSocial", false,
                "SocialAuthID", "", "SocialType", 0));
        return reply;
    }

    /** Ends the caller's session: its token stops working. */
    static Object logout(Call call) throws Failure {
        call.requireCustomer();
        call.store.dropToken(call.token);
        return status(1, "Logged out");
    }

    /**
     * GetHomeLstResultRequestModel (PageID, PageSizeFeautred) to HomeListResponseModel. Featured
     * are the used ads, premium first then newest; favourite flags and recently viewed ads are the
     * caller's, if logged in.
     */
    static Object homeList(Call call) throws Failure {
        JsonObject customer = call.customer();
        List<Integer> favorites = customer == null ? List.of() : ids(customer, "favorites");
        Store store = call.store;
        JsonObject home = store.section("home");

        int size = num(call.body, "PageSizeFeautred");
        List<Object> featured = new ArrayList<>();
        store.all("ads").stream()
                .filter(ad -> str(ad, "condition").equals("used"))
                .sorted(Comparator.comparing((JsonObject ad) -> !flag(ad, "premium"))
                        .thenComparing(ad -> str(ad, "posted"), Comparator.reverseOrder()))
                .skip(size > 0 ? (long) (Math.max(num(call.body, "PageID"), 1) - 1) * size : 0)
                .limit(size > 0 ? size : Long.MAX_VALUE)
                .forEach(ad -> featured.add(adCard(store, ad, favorites)));

        List<Object> recent = new ArrayList<>();
        if (customer != null) for (int id : ids(customer, "viewed")) recent.add(adCard(store, store.byId("ads", id), favorites));

        List<Object> lifestyles = new ArrayList<>();
        for (JsonObject l : store.all("lifestyles")) {
            List<Object> ads = new ArrayList<>();
            for (int id : ids(l, "ads")) ads.add(adCard(store, store.byId("ads", id), favorites));
            lifestyles.add(map("LifeStyleId", num(l, "id"), "LifeStyleName", str(l, "name"),
                    "LifeStyleLogo", str(l, "logo"), "Selected", false, "LstAds", ads));
        }

        List<Object> brands = new ArrayList<>();
        for (JsonObject b : store.all("brands")) brands.add(map("ID", num(b, "id"), "Name", str(b, "name"), "Logo", str(b, "logo")));
        List<Object> bodyTypes = new ArrayList<>();
        for (JsonObject t : store.all("bodyTypes")) bodyTypes.add(map("ID", num(t, "id"), "Name", str(t, "name"), "Logo", str(t, "logo")));
        List<Object> budgets = new ArrayList<>();
        for (JsonObject b : store.all("budgets"))
            budgets.add(map("Title", str(b, "title"), "Price", str(b, "price"), "StartPrice", num(b, "start"), "EndPrice", num(b, "end")));
        List<Object> services = new ArrayList<>();
        for (JsonObject s : store.all("services"))
            services.add(map("ID", num(s, "id"), "Title", str(s, "title"), "Description", str(s, "description"),
                    "Icon", str(s, "icon"), "Fees", num(s, "fees"), "IsStartsFrom", flag(s, "startsFrom")));
        List<Object> sellSteps = new ArrayList<>();
        for (JsonObject s : objects(home.getAsJsonArray("sellYourCar"))) sellSteps.add(map("Descrption", str(s, "text"), "Icon", str(s, "icon")));
        JsonObject warranty = home.getAsJsonObject("warranty");

        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("Title", str(home, "title"), "SubTitle", str(home, "subTitle"),
                "LstBrands", brands, "LstBudgets", budgets, "LstCarTypes", bodyTypes,
                "LstFeaturedUsedAds", featured, "LstRecentViewAds", recent, "LstLifeStyleAds", lifestyles,
                "LstSellYourCarHome", sellSteps, "LstOtherServicesHome", services,
                // Nothing of the caller's is being sold through the app: AdID 0 hides the card.
                "SellingProgressViewModel", map("ActiveStep", 0, "AdID", 0, "AdTitle", "", "Description", "",
                        "IsUpdatePrice", false, "ScheduleDate", "", "UnreadMessage", 0),
                "WarrantyObjectModel", map("Title", str(warranty, "title"), "Description", str(warranty, "description"),
                        "IsWarrantyEnable", flag(warranty, "enabled"))));
        return reply;
    }

    /** An ad as a list card (fits both LstFeaturedUsedAd and LstAd). Price is a plain number string. */
    static Map<String, Object> adCard(Store store, JsonObject ad, List<Integer> favorites) {
        JsonObject brand = store.byId("brands", num(ad, "brandId"));
        JsonObject model = Store.byId(objects(brand.getAsJsonArray("models")), num(ad, "modelId"));
        JsonObject trim = Store.byId(objects(model.getAsJsonArray("trims")), num(ad, "trimId"));
        JsonObject dealer = store.byId("dealers", num(ad, "dealerId"));
        var photos = ad.getAsJsonArray("photos");
        int price = num(ad, "price");
        return map("AdID", num(ad, "id"), "SBrand", str(brand, "name"), "SModel", str(model, "name"),
                "TrimName", trim == null ? "" : str(trim, "name"), "Year", num(ad, "year"),
                "Price", String.valueOf(price), "OldPrice", (double) num(ad, "oldPrice"),
                "MonthPrice", (price + FINANCE_MONTHS - 1) / FINANCE_MONTHS, "Mileage", num(ad, "mileage"),
                "MainPicture", photos.size() == 0 ? "" : photos.get(0).getAsString(), "PostedDate", str(ad, "posted"),
                "IsInspected", flag(ad, "inspected"), "IsPremium", flag(ad, "premium"),
                "IsFavorite", favorites.contains(num(ad, "id")),
                "AdsDealerDetails", map("DealerClassification", dealer == null ? 0 : num(dealer, "classification")),
                "LstBadges", List.of());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
