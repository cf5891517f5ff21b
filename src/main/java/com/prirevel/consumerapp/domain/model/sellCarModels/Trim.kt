/*
 * Pairs a trim id with its name, which Gson reads from the TrimId and TrimName keys.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class Trim(
    @SerializedName("TrimId")
    val trimID: Int,
    @SerializedName("TrimName")
    val trimName: String
)
