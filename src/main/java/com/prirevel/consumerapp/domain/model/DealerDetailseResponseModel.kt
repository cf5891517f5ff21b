/*
 * Data holder for one dealer's details, cover photo, share link and ads.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class DealerDetailseResponseModel (

    var aPIKey:String,
    var aPIStatus: Int,
    var coverPhoto:String,
    var count: Int,
    var sharelink:String,
    @SerializedName("LstAd")
    var lstAd: ArrayList<AdOfDealers>,
    var oDealer: ODealer
)
