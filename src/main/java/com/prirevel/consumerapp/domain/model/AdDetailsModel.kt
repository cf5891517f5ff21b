package com.prirevel.consumerapp.domain.model

import com.prirevel.consumerapp.domain.model.sellCarModels.LstFAQObject
import com.google.gson.annotations.SerializedName

data class AdDetailsModel(
    var UnreadChatCount: Int,
    val MinMonthlySalarySettings: Int,
    val APIStatus: Int,
    @SerializedName("OBankObj")
    val oBankObj: OBankObj,
    @SerializedName("LstSimilarAd")
    val lstSimilarAd: List<LstSimilarAd>,
    @SerializedName("OAdDetailsObj")
    val oAdDetailsObj: OAdDetailsObj,
    @SerializedName("LstFaq")
    var LstFAQObject: ArrayList<LstFAQObject>,
    var lstMakingOffers: ArrayList<LstMakingOffers>,
    var LstLastMakeOfferes: ArrayList<LstLastMakeOfferes>,
    @SerializedName("oAdLeadFlag")
    val oAdLeadFlag: OAdLeadFlag
)
