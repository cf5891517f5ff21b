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
import filter2.YearModel

/**
 * Mutable filter state. Every field has a default (empty list, zero, false or a fixed value), so a
 * no-argument instance can be built.
 */
@Instrumented
data class AppliedFiltersModel(
    var TransmissionList: List<Int> = listOf(),
    var FuelList: List<Int> = listOf(),
    var ConditionList: List<Int> = listOf(),
    var ExteriorColorList: List<Int> = listOf(),
    var InteriorColorList: List<Int> = listOf(),
    var AreaList: ArrayList<LstArea> = arrayListOf(),
    var CityList: ArrayList<LstCity> = arrayListOf(),

    var CylinderList: ArrayList<LstCylinder> = arrayListOf(),
    var DealerList: ArrayList<LstDealer> = arrayListOf(),
    var DoorsList: ArrayList<LstDoor> = arrayListOf(),
    var PriceGuidanceList: ArrayList<LstPriceGuidance> = arrayListOf(),
    var LstBadges: ArrayList<LstBadgesFilter> = arrayListOf(),
    var LstSellerType: ArrayList<String> = arrayListOf(),
    var FeaturesList: ArrayList<LstExtraOption> = arrayListOf(),
    var Mileage: LstMileage = LstMileage(0, ""),
    var YearTo: YearModel = YearModel(0),
    var YearFrom: YearModel = YearModel(0),
    var SortBY: String = "7",
    var LstBrandModel: ArrayList<LstBrandModel> = arrayListOf(),
    var LstCarType: ArrayList<LstCarType> = arrayListOf(),
    var LstLifestyle: ArrayList<LstLifeStyleAd> = arrayListOf(),
    var TextkeyWord: String = "",
    var SaveSearch: Boolean = false,
    var PriceFrom: Int? = 0,
    var PriceTo: Int? = 0,
    var fromMileage: Int = 0,
    var toMileage: Int = 0,
    var isInspected: Boolean = false,
    var isRecenetView: Boolean = false,
    var IsCertifyCar: Boolean = false,
    var IsDealerCar: Boolean = false,
    var IsWarranty: Boolean = false

) {
    // copy() would share the mutable lists, so a Gson round trip rebuilds every nested list and
    // model as new instances. Edits to the copy never reach this object. Each call serializes the
    // whole model, so the cost grows with the list sizes. Only what Gson writes and reads back
    // survives the copy.
    val deepCopy: AppliedFiltersModel
        /**
         * Returns a deep copy of the object.
         */
        get() = Gson().fromJson(Gson().toJson(this), AppliedFiltersModel::class.java)
}
