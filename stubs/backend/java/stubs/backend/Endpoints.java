/*
 * Part of the backend stand-in (see Backend): the endpoints shared by all screens (accounts, home,
 * pages, tracking, the car catalogue, favourites, FAQs) and the answer helpers the other endpoint
 * classes reuse.
 */
package stubs.backend;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

/**
 * The endpoints, one method each. Requests and answers use the app's JSON names (its model
 * property names with the first letter upper-cased). Every answer carries APIStatus (1 = done,
 * 0 or below = refused) and APIMessage, which the screens read to tell success from a refusal.
 */
final class Endpoints {
    /** Months the "from X KWD/month" figure on an ad card spreads the price over. */
    private static final int FINANCE_MONTHS = 60;

    static void register(Map<String, Handler> routes) {
        routes.put("Account/CustomerLogin", Endpoints::login);
        routes.put("Account/Logout", Endpoints::logout);
        routes.put("Home/GetHomeList", Endpoints::homeList);
        routes.put("Customer/RegisterCustomer", Endpoints::register);
        routes.put("Account/RegisterLoginSocialMedia", Endpoints::socialLogin);
        routes.put("Account/UpdateMobileNumber", call -> updateDetails(call, true));
        routes.put("Customer/UpdateCustomer", call -> updateDetails(call, false));
        routes.put("Account/ForgotPassword", Endpoints::forgotPassword);
        routes.put("Account/ChangePassword", Endpoints::changePassword);
        routes.put("Account/SwitchLanguage", Endpoints::switchLanguage);
        routes.put("Home/GetTermsConditions", call -> page(call, "terms"));
        routes.put("Home/GetPrivacyPolicy", call -> page(call, "privacy"));
        routes.put("Home/GetUnreadCountNotifications", Endpoints::unreadCount);
        routes.put("Home/GetUserConfig", Endpoints::userConfig);
        routes.put("FBTracking/CompaignTracking", call -> track(call, "campaign", "EventName"));
        routes.put("FBTracking/FBEvent", call -> track(call, "facebook", "Event_name"));
        routes.put("InstantCashOffer/GetAllCarDetails", Endpoints::allCarDetails);
        routes.put("Ads/AddRemoveFavorite", Endpoints::toggleFavorite);
        routes.put("Home/GetFaqs", Endpoints::faqs);
        ListingEndpoints.register(routes);

        AdEndpoints.register(routes);

        ChatEndpoints.register(routes);

        SellEndpoints.register(routes);

        DashboardEndpoints.register(routes);

        InfoEndpoints.register(routes);
    }

    static Map<String, Object> status(int apiStatus, String message) {
        return map("APIStatus", apiStatus, "APIMessage", message);
    }

    /** LoginRequestModel (Email, Password, Device...) to LoginResponseModel with a new UserToken. */
    static Object login(Call call) {
        JsonObject customer = call.store.customerByEmail(str(call.body, "Email"));
        String password = customer == null ? "" : str(customer, "password");
        // Customers who joined through social media have no password, so "" never logs in.
        if (password.isEmpty() || !password.equals(str(call.body, "Password"))) return status(0, "Invalid email or password");
        return account(customer, call.store.newToken(num(customer, "id")), "Logged in");
    }

    /** LoginResponseModel for a customer and session token (login, registration, profile updates). */
    static Map<String, Object> account(JsonObject customer, String token, String message) {
        Map<String, Object> reply = status(1, message);
        reply.putAll(map("UserID", num(customer, "id"), "FullName", str(customer, "name"),
                "Email", str(customer, "email"), "MobileNumber", str(customer, "mobile"),
                "UserToken", token, "CustomerToken", token, "IsActive", true,
                "IsSocial", num(customer, "socialType") != 0, "SocialAuthID", str(customer, "socialAuthID"),
                "SocialType", num(customer, "socialType")));
        return reply;
    }

    /** The refusal when another customer already has this e-mail (APIStatus -1) or mobile (-2). */
    static Map<String, Object> clash(Store store, JsonObject self, String email, String mobile) {
        for (JsonObject c : store.all("customers")) {
            if (c == self) continue;
            if (!email.isEmpty() && str(c, "email").equalsIgnoreCase(email)) return status(-1, "Email already registered");
            if (!mobile.isEmpty() && str(c, "mobile").equals(mobile)) return status(-2, "Mobile number already registered");
        }
        return null;
    }

    static JsonObject newCustomer(Store store, String name, String email, String mobile, int languageId) {
        return store.add("customers", map("name", name, "email", email, "mobile", mobile,
                "language", languageId == 2 ? "ar" : "en", "favorites", List.of(), "viewed", List.of()));
    }

    /**
     * RegisterConsumerRequestModel (FullName, Email, Password, MobileNumber, LanguageID...) to
     * LoginResponseModel: the new customer, logged in. A taken e-mail answers -1, a taken mobile -2.
     */
    static Object register(Call call) {
        JsonObject b = call.body;
        String name = str(b, "FullName").trim(), email = str(b, "Email").trim(), mobile = str(b, "MobileNumber").trim();
        if (name.isEmpty() || email.isEmpty() || str(b, "Password").isEmpty()) return status(0, "Name, email and password are required");
        Map<String, Object> clash = clash(call.store, null, email, mobile);
        if (clash != null) return clash;
        JsonObject customer = newCustomer(call.store, name, email, mobile, num(b, "LanguageID"));
        customer.addProperty("password", str(b, "Password"));
        return account(customer, call.store.newToken(num(customer, "id")), "Registered");
    }

    /**
     * RegistrationAndLoginSocialMediaRequestModel (SocialAuthID, SocialType, Email, FullName,
     * LastName...) to LoginResponseModel. The customer is found by social id and type, else by
     * e-mail (and linked), else created with no mobile number, which the app then asks for.
     */
    static Object socialLogin(Call call) {
        JsonObject b = call.body;
        Store store = call.store;
        String socialId = str(b, "SocialAuthID"), email = str(b, "Email").trim();
        int type = num(b, "SocialType");
        if (socialId.isEmpty() || type == 0) return status(0, "Social account missing");
        JsonObject customer = null;
        for (JsonObject c : store.all("customers"))
            if (num(c, "socialType") == type && str(c, "socialAuthID").equals(socialId)) customer = c;
        if (customer == null && !email.isEmpty()) customer = store.customerByEmail(email);
        if (customer == null)
            customer = newCustomer(store, (str(b, "FullName") + " " + str(b, "LastName")).trim(), email, "", num(b, "LanguageID"));
        customer.addProperty("socialAuthID", socialId);
        customer.addProperty("socialType", type);
        return account(customer, store.newToken(num(customer, "id")), "Logged in");
    }

    /**
     * UpdatePhoneNumberRequestModel (MobileNumber, required) and UpdateCustomerInfoRequestModel
     * set the caller's MobileNumber, Email and FullName, those given; LoginResponseModel back.
     */
    static Object updateDetails(Call call, boolean mobileRequired) throws Failure {
        JsonObject customer = call.requireCustomer();
        String name = str(call.body, "FullName").trim(), email = str(call.body, "Email").trim(),
                mobile = str(call.body, "MobileNumber").trim();
        if (mobileRequired && mobile.isEmpty()) return status(0, "Please enter your mobile number");
        Map<String, Object> clash = clash(call.store, customer, email, mobile);
        if (clash != null) return clash;
        if (!name.isEmpty()) customer.addProperty("name", name);
        if (!email.isEmpty()) customer.addProperty("email", email);
        if (!mobile.isEmpty()) customer.addProperty("mobile", mobile);
        return account(customer, call.token, "Profile updated");
    }

    /** ForgetPasswordRequestModel (Email): the reset request is recorded, as no mail can be sent. */
    static Object forgotPassword(Call call) {
        JsonObject customer = call.store.customerByEmail(str(call.body, "Email"));
        if (customer == null) return status(0, "This email is not registered");
        call.store.add("passwordResets", map("customerId", num(customer, "id"), "requested", Instant.now().toString()));
        return status(1, "A password reset link has been sent to " + str(customer, "email"));
    }

    /** ChangePasswordRequestModel (OldPassword, NewPassword); the app shows a -1 on the old-password field. */
    static Object changePassword(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        String newPassword = str(call.body, "NewPassword");
        if (!str(customer, "password").equals(str(call.body, "OldPassword"))) return status(-1, "Current password is incorrect");
        if (newPassword.length() < 6) return status(-1, "The new password must have at least 6 characters");
        customer.addProperty("password", newPassword);
        return status(1, "Password changed");
    }

    /** SwitchLanguageRequestModel (LanguageID 1 = English, 2 = Arabic), kept on the caller if logged in. */
    static Object switchLanguage(Call call) throws Failure {
        int language = num(call.body, "LanguageID");
        if (language != 1 && language != 2) return status(0, "Unknown language");
        JsonObject customer = call.customer();
        if (customer != null) customer.addProperty("language", language == 2 ? "ar" : "en");
        Map<String, Object> reply = status(1, "Language changed");
        reply.put("APIKey", str(call.body, "APIKey"));
        return reply;
    }

    /** PrivacyPolicyResponseModel: the page from data.json's "pages" under oContentPageObject. */
    static Object page(Call call, String name) {
        JsonObject page = call.store.section("pages").getAsJsonObject(name);
        Map<String, Object> reply = status(1, "Success");
        reply.put("oContentPageObject", map("PageTitle", str(page, "title"), "PageContent", str(page, "content")));
        return reply;
    }

    /** GetUnReadNotificationResponseModel: the caller's unread notifications and unread chat messages. */
    static Object unreadCount(Call call) throws Failure {
        int id = num(call.requireCustomer(), "id");
        long count = call.store.all("notifications").stream()
                .filter(n -> num(n, "customerId") == id && !flag(n, "read")).count();
        int unreadChats = call.store.all("chatChannels").stream()
                .filter(c -> num(c, "customerId") == id).mapToInt(c -> num(c, "unread")).sum();
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("Count", count, "UnreadChatCount", unreadChats, "UserID", id, "MNotificationType", "0"));
        return reply;
    }

    /**
     * UserConfigResponseModel from the caller's "config" (whether to ask for a rating, of which
     * services); nothing to ask when logged out, once a rating is sent or while "later" holds.
     */
    static Object userConfig(Call call) throws Failure {
        JsonObject customer = call.customer();
        JsonObject config = customer != null && customer.has("config") ? customer.getAsJsonObject("config") : new JsonObject();
        List<Object> services = servicesToRate(call.store, ids(config, "rateServices"));
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("IsRate", customer != null && InfoEndpoints.asksForRating(call.store, customer, config), "NpsType", num(config, "npsType"),
                "UrlType", num(config, "urlType"), "LstService", services));
        return reply;
    }

    /** DeeplinkUTMRequestModel / ConversionRequestModel: the event is recorded with its sender. */
    static Object track(Call call, String kind, String eventField) {
        String event = str(call.body, eventField);
        if (event.isBlank()) return status(0, eventField + " is required");
        JsonObject customer = call.store.customerFor(call.token);
        call.store.add("events", map("kind", kind, "event", event, "customerId", customer == null ? 0 : num(customer, "id"),
                "at", Instant.now().toString(), "body", call.body));
        return status(1, "Recorded");
    }

    /** Ends the caller's session: its token stops working. */
    static Object logout(Call call) throws Failure {
        call.requireCustomer();
        call.store.dropToken(call.token);
        return status(1, "Logged out");
    }

    /**
     * GetHomeLstResultRequestModel (PageID, PageSizeFeautred) to HomeListResponseModel. Featured
     * are the used ads marked "featured", premium first then newest; favourite flags and recently
     * viewed ads are the caller's, if logged in.
     */
    static Object homeList(Call call) throws Failure {
        JsonObject customer = call.customer();
        List<Integer> favorites = customer == null ? List.of() : ids(customer, "favorites");
        Store store = call.store;
        JsonObject home = store.section("home");

        int size = num(call.body, "PageSizeFeautred");
        List<Object> featured = new ArrayList<>();
        store.all("ads").stream()
                .filter(ad -> str(ad, "condition").equals("used") && flag(ad, "featured"))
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
                "SellingProgressViewModel", MyCarEndpoints.sellingProgress(call, customer),
                "WarrantyObjectModel", map("Title", str(warranty, "title"), "Description", str(warranty, "description"),
                        "IsWarrantyEnable", flag(warranty, "enabled"))));
        return reply;
    }

    /** AddOrRemoveFavouriteRequestModel (AdID): adds the ad to the caller's favourites, or removes it. */
    static Object toggleFavorite(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        int adId = num(call.body, "AdID");
        if (call.store.byId("ads", adId) == null) return status(0, "This car is no longer available");
        List<Integer> favorites = ids(customer, "favorites");
        boolean added = !favorites.remove(Integer.valueOf(adId));
        if (added) favorites.add(adId);
        customer.add("favorites", new Gson().toJsonTree(favorites));
        Map<String, Object> reply = status(1, added ? "Added to favourites" : "Removed from favourites");
        reply.putAll(map("UserAdID", adId, "IsFavorite", added));
        return reply;
    }

    /** The services of these ids as the rating dialog lists them (LstService: ID and Value, the title). */
    static List<Object> servicesToRate(Store store, List<Integer> ids) {
        List<Object> services = new ArrayList<>();
        for (int id : ids) services.add(map("ID", id, "Value", str(store.byId("services", id), "title")));
        return services;
    }

    /** The store's FAQs about "buying" or "selling" (all of them for null), as LstFAQObject items. */
    static List<Object> faqsAbout(Store store, String about) {
        List<Object> faqs = new ArrayList<>();
        for (JsonObject f : store.all("faqs"))
            if (about == null || str(f, "about").equals(about))
                faqs.add(map("ID", num(f, "id"), "Question", str(f, "question"), "Answer", str(f, "answer")));
        return faqs;
    }

    /** GetFaqResponseModel: the store's FAQs under the model's own key, lstFAQs. */
    static Object faqs(Call call) {
        Map<String, Object> reply = status(1, "Success");
        reply.put("lstFAQs", faqsAbout(call.store, null));
        return reply;
    }

    /**
     * CarDetailsModel: the car catalogue (brands with their models, the models' years and trims)
     * and the lists the sell and search pickers offer (cylinders, options, paints, mileages,
     * specifications), from the store's "brands" and "catalogue".
     */
    static Object allCarDetails(Call call) {
        List<Object> brands = new ArrayList<>();
        for (JsonObject b : call.store.all("brands")) {
            List<Object> models = new ArrayList<>();
            for (JsonObject m : objects(b.getAsJsonArray("models"))) {
                List<Integer> years = ids(m, "years");
                List<Object> trims = new ArrayList<>();
                for (JsonObject t : objects(m.getAsJsonArray("trims"))) trims.add(map("TrimId", num(t, "id"), "TrimName", str(t, "name")));
                models.add(map("ModelID", num(m, "id"), "ModelName", str(m, "name"),
                        "YearFrom", years.stream().min(Integer::compare).orElse(0),
                        "YearTo", years.stream().max(Integer::compare).orElse(0), "LstTrims", trims));
            }
            brands.add(map("BrandID", num(b, "id"), "BrandName", str(b, "name"), "BrandLogo", str(b, "logo"), "LstModels", models));
        }
        JsonObject catalogue = call.store.section("catalogue");
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("Type", 0, "PageID", 0, "PageSize", 0, "LanguageID", num(call.body, "LanguageID"), "UserID", 0,
                "LstBrandModelYear", brands,
                "LstCylinder", named(catalogue, "cylinders", "CylinderID", "CylinderName"),
                "LstOption", named(catalogue, "options", "OptionID", "OptionName"),
                "LstPaint", named(catalogue, "paints", "PaintID", "PaintName"),
                "LstMileage", named(catalogue, "mileages", "MileageID", "MileageName"),
                "LstSpecification", named(catalogue, "specifications", "SpecificationID", "SpecificationName")));
        return reply;
    }

    /** A catalogue list of {id, name} as the model's ID and name keys (a cylinder's name is its count). */
    static List<Object> named(JsonObject catalogue, String list, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : objects(catalogue.getAsJsonArray(list)))
            out.add(map(idKey, num(o, "id"), nameKey, o.get("name")));
        return out;
    }

    /** An ad as a list card (fits LstFeaturedUsedAd, LstAd, FeaturedAdModel and FavoriteAd). Price is a plain number string. */
    static Map<String, Object> adCard(Store store, JsonObject ad, List<Integer> favorites) {
        JsonObject brand = store.byId("brands", num(ad, "brandId"));
        JsonObject model = Store.byId(objects(brand.getAsJsonArray("models")), num(ad, "modelId"));
        JsonObject trim = Store.byId(objects(model.getAsJsonArray("trims")), num(ad, "trimId"));
        JsonObject dealer = store.byId("dealers", num(ad, "dealerId"));
        var photos = ad.getAsJsonArray("photos");
        int price = num(ad, "price");
        JsonObject city = store.byId("cities", num(ad, "cityId"));
        JsonObject area = city == null ? null : Store.byId(objects(city.getAsJsonArray("areas")), num(ad, "areaId"));
        return map("AdID", num(ad, "id"), "SBrand", str(brand, "name"), "SModel", str(model, "name"),
                "TrimName", trim == null ? "" : str(trim, "name"), "STrim", trim == null ? "" : str(trim, "name"),
                "TitleWithoutYear", (str(brand, "name") + " " + str(model, "name") + (trim == null ? "" : " " + str(trim, "name"))),
                "Year", num(ad, "year"), "Condition", str(ad, "condition").equals("new") ? 2 : 1,
                "AreaName", area == null ? "" : str(area, "name"), "LstImages", photos, "IsTrusted", dealer != null,
                "Price", String.valueOf(price), "OldPrice", (double) num(ad, "oldPrice"),
                "MonthPrice", (price + FINANCE_MONTHS - 1) / FINANCE_MONTHS, "Mileage", num(ad, "mileage"),
                "MainPicture", photos.size() == 0 ? "" : photos.get(0).getAsString(), "PostedDate", str(ad, "posted"),
                "IsInspected", flag(ad, "inspected"), "IsPremium", flag(ad, "premium"),
                "IsFavorite", favorites.contains(num(ad, "id")),
                "DealerClassification", dealer == null ? 0 : num(dealer, "classification"),
                "AdsDealerDetails", map("DealerClassification", dealer == null ? 0 : num(dealer, "classification")),
                "LstBadges", List.of());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
