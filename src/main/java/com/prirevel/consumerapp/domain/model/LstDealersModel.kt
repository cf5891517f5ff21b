/*
 * Gson-mapped response that holds a message string and a list of dealers, filled from the JSON key
 * LstDealers.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class LstDealersModel (
    val aPIMessage: String,
    @SerializedName("LstDealers")
    val lstDealers: ArrayList<DealerModel>,
)
