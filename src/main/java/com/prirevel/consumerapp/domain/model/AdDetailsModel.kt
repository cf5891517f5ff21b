package com.prirevel.consumerapp.domain.model

import com.prirevel.consumerapp.domain.model.sellCarModels.LstFAQObject
import json.FieldName

data class AdDetailsModel(
    var UnreadChatCount: Int,
    val MinMonthlySalarySettings: Int,
    val APIStatus: Int,
    @FieldName("OBankObj")
    val oBankObj: OBankObj,
    @FieldName("LstSimilarAd")
    val lstSimilarAd: List<LstSimilarAd>,
    @FieldName("OAdDetailsObj")
    val oAdDetailsObj: OAdDetailsObj,
    @FieldName("LstFaq")
    var LstFAQObject: ArrayList<LstFAQObject>,
    var lstMakingOffers: ArrayList<LstMakingOffers>,
    var LstLastMakeOfferes: ArrayList<LstLastMakeOfferes>,
    @FieldName("oAdLeadFlag")
    val oAdLeadFlag: OAdLeadFlag
)
