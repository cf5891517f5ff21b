/*
 * Carries one how-it-works response split into buy and sell sides, each with its own FAQ list and
 * how-it-works list, plus status, language and user fields.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class HowPrirevelWorksSellBuyResponseModel(
    var aPIMessage: String,
    var aPIStatus: Int,
    var languageID: Int,
    var type: Int,
    var userID: Int,
    var userTypeID: Int,
    @SerializedName("lstFAQObjectBuy")
    var lstFAQObjectBuy: ArrayList<LstFAQObjectBuy>,
    @SerializedName("lstFAQObjectSell")
    var lstFAQObjectSell: ArrayList<LstFAQObjectSell>,
    @SerializedName("lstHowWorkObjectBuy")
    var lstHowWorkObjectBuy: ArrayList<LstHowWorkObjectBuy>,
    @SerializedName("lstHowWorkObjectSell")
    var lstHowWorkObjectSell: ArrayList<LstHowWorkObjectSell>,
    var title: Any
)
