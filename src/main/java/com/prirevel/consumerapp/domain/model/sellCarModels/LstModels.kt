/*
 * A model's ID, name, year range and trims; Gson maps the JSON keys YearFrom and YearTo onto
 * fromYear and toYear.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class LstModels(
    @SerializedName("ModelID")
    val modelID: Int,
    @SerializedName("ModelName")
    val modelName: String,
    @SerializedName("YearFrom")
    val fromYear: Int,
    @SerializedName("YearTo")
    val toYear: Int,
    @SerializedName("LstTrims")
    val trims: List<Trim>
)
