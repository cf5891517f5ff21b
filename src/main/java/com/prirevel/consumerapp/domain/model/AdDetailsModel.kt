/*
 * Gson-mapped container for an ad details response that bundles the ad object, bank info, similar
 * ads, FAQs, offer lists and lead flag.
 */
package com.prirevel.consumerapp.domain.model

import com.prirevel.consumerapp.domain.model.sellCarModels.LstFAQObject
import com.google.gson.annotations.SerializedName

data class AdDetailsModel(
    var unreadChatCount: Int,
    val minMonthlySalarySettings: Int,
    val aPIStatus: Int,
    @SerializedName("OBankObj")
    val oBankObj: OBankObj,
    @SerializedName("LstSimilarAd")
    val lstSimilarAd: List<LstSimilarAd>,
    @SerializedName("OAdDetailsObj")
    val oAdDetailsObj: OAdDetailsObj,
    @SerializedName("LstFaq")
    var lstFAQObject: ArrayList<LstFAQObject>,
    var lstMakingOffers: ArrayList<LstMakingOffers>,
    var lstLastMakeOfferes: ArrayList<LstLastMakeOfferes>,
    @SerializedName("oAdLeadFlag")
    val oAdLeadFlag: OAdLeadFlag
)
