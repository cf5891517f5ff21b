/*
 * Option ID and name, mapped by Gson from capitalized JSON keys.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class LstOption(
    @SerializedName("OptionID")
    val optionID: Int,
    @SerializedName("OptionName")
    val optionName: String
)
