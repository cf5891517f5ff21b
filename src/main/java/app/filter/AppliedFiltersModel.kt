/*
 * Holds every filter choice applied to a listing search as mutable lists, ranges and flags, all
 * starting empty, zero or false, with sortBy defaulting to "7". deepCopy clones the whole object
 * through a Gson JSON round trip, so the copy can be edited apart from the source. The aliases and
 * is- properties below hold no state of their own. Reading or writing through them touches the
 * same fields as the constructor properties.
 */
package app.filter

import com.google.gson.Gson
import com.prirevel.consumerapp.domain.model.LstArea
import com.prirevel.consumerapp.domain.model.LstBadgesFilter
import com.prirevel.consumerapp.domain.model.LstBrandModel
import com.prirevel.consumerapp.domain.model.LstCarType
import com.prirevel.consumerapp.domain.model.LstCity
import com.prirevel.consumerapp.domain.model.LstCylinder
import com.prirevel.consumerapp.domain.model.LstDealer
import com.prirevel.consumerapp.domain.model.LstDoor
import com.prirevel.consumerapp.domain.model.LstExtraOption
import com.prirevel.consumerapp.domain.model.LstLifeStyleAd
import com.prirevel.consumerapp.domain.model.LstMileage
import com.prirevel.consumerapp.domain.model.LstPriceGuidance
import com.newrelic.agent.android.instrumentation.Instrumented
import filter.YearModel

@Instrumented
data class AppliedFiltersModel(
    var transmissionList: List<Int> = listOf(),
    var fuelList: List<Int> = listOf(),
    var conditionList: List<Int> = listOf(),
    var exteriorColorList: List<Int> = listOf(),
    var interiorColorList: List<Int> = listOf(),
    var AreaList: ArrayList<LstArea> = arrayListOf(),
    var cityList: ArrayList<LstCity> = arrayListOf(),

    var cylinderList: ArrayList<LstCylinder> = arrayListOf(),
    var dealerList: ArrayList<LstDealer> = arrayListOf(),
    var doorsList: ArrayList<LstDoor> = arrayListOf(),
    var priceGuidanceList: ArrayList<LstPriceGuidance> = arrayListOf(),
    var badges: ArrayList<LstBadgesFilter> = arrayListOf(),
    var LstSellerType: ArrayList<String> = arrayListOf(),
    var featuresList: ArrayList<LstExtraOption> = arrayListOf(),
    var mileage: LstMileage = LstMileage(0, ""),
    var yearTo: YearModel = YearModel(0),
    var yearFrom: YearModel = YearModel(0),
    var sortBy: String = "7",
    var brandModels: ArrayList<LstBrandModel> = arrayListOf(),
    var carTypes: MutableList<LstCarType> = arrayListOf(),
    var lifestyleAds: MutableList<LstLifeStyleAd> = arrayListOf(),
    var keyword: String = "",
    var saveSearch: Boolean = false,
    var priceFrom: Int? = 0,
    var priceTo: Int? = 0,
    var fromMileage: Int = 0,
    var toMileage: Int = 0,
    var inspected: Boolean = false,
    var recentView: Boolean = false,
    var certifyCar: Boolean = false,
    var dealerCar: Boolean = false,
    var warranty: Boolean = false

) {
    // Each read builds two Gson instances and serializes and parses the whole model again, so
    // callers should keep the result rather than read this repeatedly. The copy shares no list
    // objects with this model.
    val deepCopy: AppliedFiltersModel
        /**
         * Returns a deep copy of the object.
         */
        get() = Gson().fromJson(Gson().toJson(this), AppliedFiltersModel::class.java)

    // The filter sub-screens read these lists under other names; each is the same list as above.
    @get:JvmName("getCityListAlias")
    val CityList: ArrayList<LstCity> get() = cityList
    // Returns brandModels itself, not a copy, so changes to the returned list show in this model.
    val LstBrandModel: ArrayList<LstBrandModel> get() = brandModels
    // Exposes only the lower bound yearFrom; yearTo is read separately.
    val selectedYears: YearModel get() = yearFrom
    val extraOptions: ArrayList<LstExtraOption> get() = featuresList
    fun selectedCylinders(): ArrayList<LstCylinder> = cylinderList
    fun selectedDoors(): ArrayList<LstDoor> = doorsList
    fun dealers(): ArrayList<LstDealer> = dealerList
    // This does not clash with the yearTo property, whose JVM getter is named getYearTo.
    fun yearTo(): YearModel = yearTo

    // The filter screen reads the flags above under is- names.
    var isDealerCar: Boolean
        get() = dealerCar
        // Kotlin would name this setter setDealerCar, the same JVM signature as the dealerCar
        // setter, so it is renamed; the three setters below are renamed for the same reason.
        @JvmName("setIsDealerCar") set(value) { dealerCar = value }
    var isCertifyCar: Boolean
        get() = certifyCar
        @JvmName("setIsCertifyCar") set(value) { certifyCar = value }
    var isWarranty: Boolean
        get() = warranty
        @JvmName("setIsWarranty") set(value) { warranty = value }
    var isInspected: Boolean
        get() = inspected
        @JvmName("setIsInspected") set(value) { inspected = value }
}
