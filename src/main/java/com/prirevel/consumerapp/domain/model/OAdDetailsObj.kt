/*
 * Holds the full details of one ad, mostly as mutable properties. Only OInspectionReport and
 * LstDetailsValues carry explicit Gson JSON key names. Under Gson's default naming, the other
 * properties match keys spelled exactly like their Kotlin names.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so non-null String or List properties can still end up
 * null if the JSON leaves them out.
 */
data class OAdDetailsObj(
    var isMyCar: Boolean,
    var adID: Int,
    var description: String?,
    var isFavorite: Boolean,
    var lstExtraOptionGroup: List<LstExtraOptionGroup>,
    var lstImageVideo: List<LstImageVideo>,
    var mainPicture: String,
    var mileage: String,
    var monthPrice: Double,
    var price: Double,
    var sBrand: String,
    var sModel: String,
    var trimName: String,
    var shareLink: String?,
    var userDetails: UserDetails,
    var videoLink: String?,
    var year: Int,
    val isInspected: Boolean,

    @SerializedName("OInspectionReport")
    val oInspectionReportResult: OInspectionReportResult?,
    @SerializedName("LstDetailsValues")
    val lstDetailsValues:List<LstDetailsValues>,
    val isMakeOffer:Boolean,
    var increasingAmount: Double,
    var isTrusted: Boolean,
    val spinCarLink:String?,
    val isActive:Boolean,
    var isTrackPriceNotify:Boolean,
    var isWarrantyEnabled:Boolean
)
