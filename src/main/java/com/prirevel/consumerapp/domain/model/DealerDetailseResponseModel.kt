package com.prirevel.consumerapp.domain.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Changing lstAd in place also changes this object's equals and hashCode results.
 */
data class DealerDetailseResponseModel (

    var APIKey:String,
    var APIStatus: Int,
    var coverPhoto:String,
    var Count: Int,
    var Sharelink:String,
    @SerializedName("LstAd")
    var lstAd: ArrayList<AdOfDealers>,
    var ODealer: ODealer
)
