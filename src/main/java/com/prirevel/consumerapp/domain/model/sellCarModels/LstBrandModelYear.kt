/*
 * Gson maps one brand entry from JSON: its ID, name, logo string and the nested list of models.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class LstBrandModelYear(
    @SerializedName("BrandID")
    val brandID: Int,
    @SerializedName("BrandName")
    val brandName: String,
    @SerializedName("BrandLogo")
    val brandLogo: String,
    @SerializedName("LstModels")
    val lstModels: List<LstModels>
)
