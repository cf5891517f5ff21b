package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches these property names to JSON keys exactly as written, so renaming one silently
 * drops its value; only oInspectionReportResult and LstDetailsValues carry explicit key names.
 */
data class OAdDetailsObj(
    var IsMyCar: Boolean,
    var AdID: Int,
    var Description: String?,
    var IsFavorite: Boolean,
    var LstExtraOptionGroup: List<LstExtraOptionGroup>,
    var LstImageVideo: List<LstImageVideo>,
    var MainPicture: String,
    var Mileage: String,
    var MonthPrice: Double,
    var Price: Double,
    var SBrand: String,
    var SModel: String,
    var TrimName: String,
    var ShareLink: String?,
    var UserDetails: UserDetails,
    var VideoLink: String?,
    var Year: Int,
    val isInspected: Boolean,

    @SerializedName("OInspectionReport")
    val oInspectionReportResult: OInspectionReportResult?,
    @SerializedName("LstDetailsValues")
    val LstDetailsValues:List<LstDetailsValues>,
    val isMakeOffer:Boolean,
    var IncreasingAmount: Double,
    var IsTrusted: Boolean,
    val SpinCarLink:String?,
    val IsActive:Boolean,
    var IsTrackPriceNotify:Boolean,
    var IsWarrantyEnabled:Boolean
)
