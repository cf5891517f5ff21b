/*
 * Mileage ID and name, read by Gson from capitalized JSON keys.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class LstMileage(
    @SerializedName("MileageID")
    val mileageID: Int,
    @SerializedName("MileageName")
    val mileageName: String
)
