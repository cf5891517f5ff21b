/*
 * Gson maps the JSON keys lstHowWorkObject and title onto a title and its list of entries.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class HowItWorksResponseModel(
    @SerializedName("lstHowWorkObject")
    var lstHowWorkObject: ArrayList<LstHowWorkObject>,
    @SerializedName("title")
    var title: String
)
