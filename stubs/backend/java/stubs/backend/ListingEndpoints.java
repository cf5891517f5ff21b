/*
 * Part of the backend stand-in (see Backend): the buying endpoints: listings, filters, favourites, saved searches and keyword search.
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

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import stubs.backend.Backend.Call;
import stubs.backend.Backend.Failure;
import stubs.backend.Backend.Handler;

final class ListingEndpoints {
    /** The request's Condition and the filter's ConditionID: 1 = used, 2 = new (0 = either). */
    private static final List<String> CONDITIONS = List.of("", "used", "new");

    static void register(Map<String, Handler> routes) {
        routes.put("Ads/PostAdvancedSearch", ListingEndpoints::search);
        routes.put("Ads/PostAdvancedSearchFilter", ListingEndpoints::count);
        routes.put("Ads/GetFilterDetails", ListingEndpoints::filterDetails);
        routes.put("Ads/GetFavorites", ListingEndpoints::favorites);
        routes.put("Ads/SaveSearch", ListingEndpoints::saveSearch);
        routes.put("Ads/GetSavedSearch", ListingEndpoints::savedSearches);
        routes.put("Ads/ChangeSaveSearchNotify", ListingEndpoints::changeNotify);
        routes.put("Ads/DeleteSavedSearch", ListingEndpoints::deleteSavedSearch);
        routes.put("Ads/GetKeywordSuggestion", ListingEndpoints::keywordSuggestions);
        routes.put("home/GetTrandingSearch", ListingEndpoints::trending);
    }

    /** What a search asks for: the request's Condition and Keyword and its filter (OFilterClass, {} if none). */
    private static final class Query {
        final int condition;
        final String keyword;
        final JsonObject filter;

        Query(int condition, String keyword, JsonObject filter) {
            this.condition = condition;
            this.keyword = keyword.trim();
            this.filter = filter == null ? new JsonObject() : filter;
        }

        /** The request's own query, or the caller's saved search that its SavedSearchID names. */
        static Query of(Call call) throws Failure {
            int saved = num(call.body, "SavedSearchID");
            if (saved > 0) {
                JsonObject search = ownSavedSearch(call, saved);
                return new Query(num(search, "condition"), str(search, "keyword"), search.getAsJsonObject("filter"));
            }
            JsonObject filter = call.body.has("OFilterClass") && call.body.get("OFilterClass").isJsonObject()
                    ? call.body.getAsJsonObject("OFilterClass") : null;
            return new Query(num(call.body, "Condition"), str(call.body, "Keyword"), filter);
        }
    }

    /**
     * GetFeatureAdsLstRequestModel (PageID, PageSize, Keyword, Condition, SavedSearchID,
     * OFilterClass) to LstFeatureAdModel: one page of the matching ads in the filter's SortBy
     * order, with ResultCount of all of them. A keyword naming a brand, model or year hands them
     * back (BrandID, ModelID, Year) so the listing shows them as filters.
     */
    static Object search(Call call) throws Failure {
        JsonObject customer = call.customer();
        Query query = Query.of(call);
        List<JsonObject> found = matching(call.store, customer, query);
        int size = Math.max(num(call.body, "PageSize"), 1), page = Math.max(num(call.body, "PageID"), 1);
        List<Integer> favorites = customer == null ? List.of() : ids(customer, "favorites");
        List<Object> cards = found.stream().skip((long) (page - 1) * size).limit(size)
                .map(ad -> adCard(call.store, ad, favorites)).collect(Collectors.toList());
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("ResultCount", found.size(), "LstAd", cards, "IsInspected", flag(query.filter, "IsInspected"),
                "BrandID", 0, "ModelID", 0, "Year", 0, "Keyword", ""));
        if (!query.keyword.isEmpty() && page == 1 && num(call.body, "SavedSearchID") == 0) {
            call.store.add("keywordSearches", map("keyword", query.keyword,
                    "customerId", customer == null ? 0 : num(customer, "id"), "at", Instant.now().toString()));
            String words = " " + query.keyword.toLowerCase(Locale.ROOT) + " ";
            for (JsonObject brand : call.store.all("brands")) {
                if (!words.contains(" " + str(brand, "name").toLowerCase(Locale.ROOT) + " ")) continue;
                reply.put("BrandID", num(brand, "id"));
                for (JsonObject model : objects(brand.getAsJsonArray("models")))
                    if (words.contains(" " + str(model, "name").toLowerCase(Locale.ROOT) + " ")) reply.put("ModelID", num(model, "id"));
            }
            for (String word : words.trim().split("\\s+")) if (word.matches("(19|20)\\d\\d")) reply.put("Year", Integer.parseInt(word));
            reply.put("Keyword", query.keyword);
        }
        return reply;
    }

    /** The same request to LstFeatureAdModelFilter: how many ads the filter being edited finds. */
    static Object count(Call call) throws Failure {
        Query query = Query.of(call);
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("ResultCount", matching(call.store, call.customer(), query).size(),
                "NCondition", query.condition, "OFilterClass", query.filter));
        return reply;
    }

    /** The stored ads that the query finds, in the order its SortBy asks for. */
    static List<JsonObject> matching(Store store, JsonObject customer, Query query) {
        JsonObject f = query.filter;
        List<Integer> brands = ids(f, "BrandID"), models = ids(f, "ModelID"), areas = ids(f, "LstAreas");
        List<Integer> inLifestyles = new ArrayList<>();
        for (int id : ids(f, "LstLifeStyle")) inLifestyles.addAll(ids(store.byId("lifestyles", id), "ads"));
        List<Integer> viewed = customer == null ? List.of() : ids(customer, "viewed");
        String[] words = query.keyword.toLowerCase(Locale.ROOT).split("\\s+");

        List<Predicate<JsonObject>> rules = new ArrayList<>();
        rules.add(ad -> query.condition <= 0 || query.condition >= CONDITIONS.size()
                || str(ad, "condition").equals(CONDITIONS.get(query.condition)));
        rules.add(ad -> brands.isEmpty() || brands.contains(num(ad, "brandId")) && modelMatches(store, ad, models));
        rules.add(ad -> anyOf(f, "CarTypeID", num(ad, "bodyTypeId")));
        rules.add(ad -> ids(f, "LstLifeStyle").isEmpty() || inLifestyles.contains(num(ad, "id")));
        rules.add(ad -> ids(f, "ConditionID").isEmpty() || ids(f, "ConditionID").stream()
                .anyMatch(c -> c > 0 && c < CONDITIONS.size() && CONDITIONS.get(c).equals(str(ad, "condition"))));
        rules.add(ad -> anyOf(f, "CylinderID", num(ad, "cylinderId")));
        rules.add(ad -> anyOf(f, "LstDealerID", num(ad, "dealerId")));
        rules.add(ad -> anyOf(f, "DoorsID", num(ad, "doors")));
        rules.add(ad -> anyOf(f, "LstPriceGuidance", num(ad, "priceGuidanceId")));
        rules.add(ad -> ids(f, "LstBadges").isEmpty() || ids(ad, "badges").stream().anyMatch(ids(f, "LstBadges")::contains));
        rules.add(ad -> anyOf(f, "ExteriorColorID", num(ad, "exteriorColorId")));
        rules.add(ad -> anyOf(f, "InteriorColorID", num(ad, "interiorColorId")));
        rules.add(ad -> anyOf(f, "FuelTypeID", num(ad, "fuelTypeId")));
        rules.add(ad -> anyOf(f, "TranssmissionID", num(ad, "transmissionId")));
        rules.add(ad -> ids(ad, "options").containsAll(ids(f, "FeaturesID")));
        rules.add(ad -> anyOf(f, "LstCities", num(ad, "cityId")) && (areas.isEmpty() || areas.contains(num(ad, "areaId"))));
        rules.add(ad -> within(num(ad, "price"), num(f, "FromPrice"), num(f, "ToPrice")));
        rules.add(ad -> within(num(ad, "year"), num(f, "FromYear"), num(f, "ToYear")));
        rules.add(ad -> within(num(ad, "mileage"), num(f, "FromMileage"), num(f, "ToMileage")));
        rules.add(ad -> !flag(f, "IsInspected") || flag(ad, "inspected"));
        rules.add(ad -> !flag(f, "IsWarranty") || flag(ad, "warranted"));
        rules.add(ad -> !flag(f, "IsCertifyCar") || flag(ad, "certified"));
        rules.add(ad -> !flag(f, "IsDealerCar") || num(ad, "dealerId") != 0);
        rules.add(ad -> !flag(f, "IsRecenetView") || viewed.contains(num(ad, "id")));
        rules.add(ad -> {
            String title = title(store, ad);
            for (String w : words) if (!title.contains(w)) return false;
            return true;
        });

        Comparator<JsonObject> order;
        switch (num(f, "SortBy")) {
            case 1: order = Comparator.comparingInt(ad -> num(ad, "price")); break;
            case 2: order = Comparator.comparingInt((JsonObject ad) -> num(ad, "price")).reversed(); break;
            case 3: order = Comparator.comparingInt((JsonObject ad) -> num(ad, "year")).reversed(); break;
            case 4: order = Comparator.comparingInt(ad -> num(ad, "mileage")); break;
            default: order = Comparator.comparing((JsonObject ad) -> !flag(ad, "premium"))
                    .thenComparing(ad -> str(ad, "posted"), Comparator.reverseOrder());
        }
        return store.all("ads").stream().filter(ad -> rules.stream().allMatch(r -> r.test(ad)))
                .sorted(order.thenComparingInt(ad -> num(ad, "id"))).collect(Collectors.toList());
    }

    /** A brand with none of its models in the filter's ModelID stands for all of them. */
    private static boolean modelMatches(Store store, JsonObject ad, List<Integer> models) {
        JsonObject brand = store.byId("brands", num(ad, "brandId"));
        boolean brandNarrowed = objects(brand.getAsJsonArray("models")).stream().anyMatch(m -> models.contains(num(m, "id")));
        return !brandNarrowed || models.contains(num(ad, "modelId"));
    }

    private static boolean anyOf(JsonObject filter, String key, int value) {
        List<Integer> wanted = ids(filter, key);
        return wanted.isEmpty() || wanted.contains(value);
    }

    /** A bound of 0 is open. */
    private static boolean within(int value, int from, int to) {
        return value >= from && (to <= 0 || value <= to);
    }

    /** "brand model trim year", lower-case, what a keyword is looked up in. */
    private static String title(Store store, JsonObject ad) {
        Map<String, Object> card = adCard(store, ad, List.of());
        return (card.get("TitleWithoutYear") + " " + num(ad, "year")).toLowerCase(Locale.ROOT);
    }

    /**
     * GetFilterDetailsRequestModel (Condition) to FilterResponse: what each filter offers, from
     * the catalogue, the store's ads and its "filters", "cities" and "dealers"; brands carry how
     * many cars of the condition they have.
     */
    static Object filterDetails(Call call) throws Failure {
        Store store = call.store;
        Query all = new Query(num(call.body, "Condition"), "", null);
        List<JsonObject> ads = matching(store, call.customer(), all);
        JsonObject filters = store.section("filters");
        JsonObject catalogue = store.section("catalogue");

        List<Object> brands = new ArrayList<>();
        for (JsonObject b : store.all("brands")) {
            List<Object> models = new ArrayList<>();
            for (JsonObject m : objects(b.getAsJsonArray("models"))) models.add(map("ModelID", num(m, "id"), "ModelName", str(m, "name")));
            List<JsonObject> own = ads.stream().filter(ad -> num(ad, "brandId") == num(b, "id")).collect(Collectors.toList());
            brands.add(map("BrandID", num(b, "id"), "BrandLogo", str(b, "logo"), "BrandName", str(b, "name"), "LstModels", models,
                    "CarNumber", own.size(), "InspectedCarCount", own.stream().filter(ad -> flag(ad, "inspected")).count()));
        }
        List<Object> cities = new ArrayList<>();
        for (JsonObject c : store.all("cities")) {
            List<Object> areas = new ArrayList<>();
            for (JsonObject a : objects(c.getAsJsonArray("areas"))) areas.add(map("AreaID", num(a, "id"), "AreaName", str(a, "name")));
            cities.add(map("CityID", num(c, "id"), "CityName", str(c, "name"), "LstArea", areas));
        }
        List<Object> dealers = new ArrayList<>();
        for (JsonObject d : store.all("dealers")) dealers.add(map("DealerID", num(d, "id"), "DealerName", str(d, "name"), "Logo", str(d, "logo")));
        List<Object> bodyTypes = new ArrayList<>();
        for (JsonObject t : store.all("bodyTypes")) bodyTypes.add(map("CarTypeID", num(t, "id"), "CarTypeName", str(t, "name"), "Icon", str(t, "logo")));
        List<Object> lifestyles = new ArrayList<>();
        for (JsonObject l : store.all("lifestyles"))
            lifestyles.add(map("LifeStyleId", num(l, "id"), "LifeStyleName", str(l, "name"), "LifeStyleLogo", str(l, "logo"), "LstAds", List.of()));
        List<Object> doors = new ArrayList<>();
        for (int n : new TreeSet<>(store.all("ads").stream().map(ad -> num(ad, "doors")).filter(n -> n > 0).collect(Collectors.toList())))
            doors.add(map("NumberOfDoors", String.valueOf(n)));
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject b : store.all("brands")) for (JsonObject m : objects(b.getAsJsonArray("models"))) years.addAll(ids(m, "years"));
        List<Object> priceSuggestions = new ArrayList<>();
        for (JsonObject b : store.all("budgets"))
            priceSuggestions.add(map("Title", str(b, "title"), "Details", str(b, "price"), "MinValue", num(b, "start"),
                    "MaxValue", num(b, "end") == 0 ? 200000 : num(b, "end")));
        List<Object> mileageSuggestions = new ArrayList<>();
        for (JsonObject s : objects(filters.getAsJsonArray("mileageSuggestions")))
            mileageSuggestions.add(map("Title", str(s, "title"), "Details", str(s, "details"), "MinValue", num(s, "min"), "MaxValue", num(s, "max")));

        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("LstBrandModel", brands, "LstCarType", bodyTypes, "LstLifeStyle", lifestyles, "LstCity", cities,
                "LstCondition", Endpoints.named(filters, "conditions", "ConditionID", "ConditionName"),
                "LstCylinder", Endpoints.named(catalogue, "cylinders", "CylinderID", "CylinderName"),
                "LstDealers", dealers, "LstDoors", doors,
                "LstExteriorColor", colours(filters, "exteriorColors", "ExteriorColorID", "ExteriorColorName"),
                "LstInteriorColor", colours(filters, "interiorColors", "InteriorColorID", "InteriorColorName"),
                "LstExtraOption", Endpoints.named(filters, "extraOptions", "ExtraOptionID", "ExtraOptionName"),
                "LstFuelType", Endpoints.named(filters, "fuelTypes", "FuelTypeID", "FuelTypeName"),
                "LstTransmission", Endpoints.named(filters, "transmissions", "TransmissionID", "TransmissionName"),
                "LstMileage", Endpoints.named(catalogue, "mileages", "MileageID", "MileageName"),
                "LstYears", years, "LstPriceGuidance", tags(filters, "priceGuidance"), "LstBadges", tags(filters, "badges"),
                "LstSellerType", filters.getAsJsonArray("sellerTypes"),
                "LstPriceSuggestion", priceSuggestions, "LstMileageSuggestion", mileageSuggestions));
        return reply;
    }

    private static List<Object> colours(JsonObject filters, String list, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : objects(filters.getAsJsonArray(list))) out.add(map(idKey, num(c, "id"), nameKey, str(c, "name"), "HexCode", str(c, "hex")));
        return out;
    }

    /** Price guidance and badges: LstPriceGuidance / LstBadgesFilter (ID, Title, HexCode, Icon, IconFill). */
    private static List<Object> tags(JsonObject filters, String list) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : objects(filters.getAsJsonArray(list)))
            out.add(map("ID", num(t, "id"), "Title", str(t, "title"), "HexCode", str(t, "hex"), "Icon", "", "IconFill", ""));
        return out;
    }

    /** BaseRequest to GetFavoritesListResponseModel: the caller's favourite ads, latest first. */
    static Object favorites(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        List<Integer> favorites = ids(customer, "favorites");
        List<Object> cards = new ArrayList<>();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonObject ad = call.store.byId("ads", favorites.get(i));
            if (ad != null) cards.add(adCard(call.store, ad, favorites));
        }
        Map<String, Object> reply = status(1, "Success");
        reply.put("LstAd", cards);
        return reply;
    }

    /** GetFeatureAdsLstRequestModel to SaveSearchResponse: the caller's search is kept, with alerts on. */
    static Object saveSearch(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        Query query = Query.of(call);
        JsonObject saved = call.store.add("savedSearches", map("customerId", num(customer, "id"), "condition", query.condition,
                "keyword", query.keyword, "filter", query.filter, "notify", true, "created", Instant.now().toString()));
        Map<String, Object> reply = status(1, "The search has been saved");
        reply.put("SavedSearchID", num(saved, "id"));
        return reply;
    }

    /** The caller's saved search with this id; another's or a deleted one is a 404. */
    private static JsonObject ownSavedSearch(Call call, int id) throws Failure {
        JsonObject customer = call.requireCustomer();
        JsonObject search = call.store.byId("savedSearches", id);
        if (search == null || flag(search, "deleted") || num(search, "customerId") != num(customer, "id")) throw new Failure(404, "Saved search not found");
        return search;
    }

    /**
     * GetSaveSearchRequestModel (PageID, PageSize) to SaveSearchResonseOneModel: a page of the
     * caller's saved searches, newest first, each described by its criteria, with TotalRecords the
     * matching ads posted since it was saved.
     */
    static Object savedSearches(Call call) throws Failure {
        JsonObject customer = call.requireCustomer();
        int size = Math.max(num(call.body, "PageSize"), 1), page = Math.max(num(call.body, "PageID"), 1);
        List<JsonObject> own = call.store.all("savedSearches").stream().filter(s -> num(s, "customerId") == num(customer, "id") && !flag(s, "deleted"))
                .sorted(Comparator.comparingInt((JsonObject s) -> num(s, "id")).reversed()).collect(Collectors.toList());
        List<Object> items = new ArrayList<>();
        for (JsonObject s : own.subList(Math.min((page - 1) * size, own.size()), Math.min(page * size, own.size())))
            items.add(describe(call.store, customer, s));
        Map<String, Object> reply = status(1, "Success");
        reply.put("LstMySaveSearches", items);
        return reply;
    }

    private static Map<String, Object> describe(Store store, JsonObject customer, JsonObject search) {
        JsonObject f = search.getAsJsonObject("filter");
        Map<String, String> details = new LinkedHashMap<>();
        details.put("Condition", num(search, "condition") == 2 ? "New" : num(search, "condition") == 1 ? "Used" : "");
        details.put("Keyword", str(search, "keyword"));
        details.put("Brands", ids(f, "BrandID").stream().map(id -> str(store.byId("brands", id), "name")).collect(Collectors.joining(", ")));
        details.put("CarTypes", ids(f, "CarTypeID").stream().map(id -> str(store.byId("bodyTypes", id), "name")).collect(Collectors.joining(", ")));
        details.put("City", ids(f, "LstCities").stream().map(id -> str(store.byId("cities", id), "name")).collect(Collectors.joining(", ")));
        details.put("FromPrice", num(f, "FromPrice") > 0 ? String.valueOf(num(f, "FromPrice")) : "");
        details.put("ToPrice", num(f, "ToPrice") > 0 ? String.valueOf(num(f, "ToPrice")) : "");
        details.put("StartYear", num(f, "FromYear") > 0 ? String.valueOf(num(f, "FromYear")) : "");
        details.put("EndYear", num(f, "ToYear") > 0 ? String.valueOf(num(f, "ToYear")) : "");
        String since = str(search, "created").substring(0, 10);
        long fresh = matching(store, customer, new Query(num(search, "condition"), str(search, "keyword"), f)).stream()
                .filter(ad -> str(ad, "posted").compareTo(since) > 0).count();
        List<Object> values = new ArrayList<>();
        details.forEach((name, value) -> { if (!value.isEmpty()) values.add(map("Name", name, "Value", value)); });
        Map<String, Object> item = new LinkedHashMap<>(details);
        for (String key : List.of("Area", "Cylinders", "Dealer", "Doors", "ExteriorColor", "Features", "Fueltypes", "InteriorColor", "Mileage", "Transmission"))
            item.put(key, "");
        item.putAll(map("SavedSearchID", num(search, "id"), "ReceiveEmailsAlerts", flag(search, "notify"),
                "TotalRecords", fresh, "LstDetailsValues", values));
        return item;
    }

    /** ChangeSaveSearchNotifiyRequest (SaveSearchID, BNotify) to ChangeSaveSearchNotifyResponse. */
    static Object changeNotify(Call call) throws Failure {
        JsonObject search = ownSavedSearch(call, num(call.body, "SaveSearchID"));
        search.addProperty("notify", flag(call.body, "BNotify"));
        Map<String, Object> reply = status(1, "Alerts updated");
        reply.put("BNotify", flag(search, "notify"));
        return reply;
    }

    /** DeleteSaveSearchRequestModel (SavedSearchID) to DeleteSaveSearchResponseModel; the record is kept, marked deleted. */
    static Object deleteSavedSearch(Call call) throws Failure {
        ownSavedSearch(call, num(call.body, "SavedSearchID")).addProperty("deleted", true);
        return status(1, "Saved search deleted");
    }

    /**
     * PostDealerSearchRequestModel (Keyword) to PostSearchDealerResponseModel: the brands and
     * models (Condition 1 used, 2 new, for those that have such ads) and dealers (Condition 3)
     * whose names hold every word typed; no LstKeyword when nothing does.
     */
    static Object keywordSuggestions(Call call) {
        String[] words = str(call.body, "Keyword").trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Object> found = new ArrayList<>();
        for (JsonObject b : call.store.all("brands")) {
            List<String> names = new ArrayList<>(List.of(str(b, "name")));
            for (JsonObject m : objects(b.getAsJsonArray("models"))) names.add(str(b, "name") + " " + str(m, "name"));
            for (String name : names)
                for (int condition = 1; condition < CONDITIONS.size(); condition++)
                    if (containsAll(name, words) && !matching(call.store, null, new Query(condition, name, null)).isEmpty())
                        found.add(map("Keyword", name, "Condition", condition, "DealerID", 0));
        }
        for (JsonObject d : call.store.all("dealers"))
            if (containsAll(str(d, "name"), words)) found.add(map("Keyword", str(d, "name"), "Condition", 3, "DealerID", num(d, "id")));
        Map<String, Object> reply = status(1, "Success");
        if (!found.isEmpty()) reply.put("LstKeyword", found.subList(0, Math.min(found.size(), 10)));
        return reply;
    }

    private static boolean containsAll(String name, String[] words) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String w : words) if (w.isEmpty() || !lower.contains(w)) return false;
        return true;
    }

    /**
     * TrendingSearchRequestModel to TrendingSearchResponseModel: the five keywords searched most
     * (from "keywordSearches", which each keyword listing adds to) and the brands with most ads.
     */
    static Object trending(Call call) {
        Map<String, Long> counts = call.store.all("keywordSearches").stream()
                .collect(Collectors.groupingBy(s -> str(s, "keyword"), LinkedHashMap::new, Collectors.counting()));
        List<String> top = counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .limit(5).map(Map.Entry::getKey).collect(Collectors.toList());
        List<JsonObject> ads = call.store.all("ads");
        List<Object> brands = call.store.all("brands").stream()
                .sorted(Comparator.comparingLong((JsonObject b) -> ads.stream().filter(ad -> num(ad, "brandId") == num(b, "id")).count()).reversed())
                .map(b -> map("ID", num(b, "id"), "Name", str(b, "name"), "Logo", str(b, "logo"))).collect(Collectors.toList());
        Map<String, Object> reply = status(1, "Success");
        reply.putAll(map("LstTrandingSearch", top, "LstBrands", brands));
        return reply;
    }
}
