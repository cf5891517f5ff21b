/*
 * Models a JSON response that Gson maps through the SerializedName keys, carrying ad, brand,
 * model, year and user identifiers alongside the API status and message.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class BookServiceResponse(
    @SerializedName("AdIID")
    val adIID: Int,
    @SerializedName("BrandID")
    val brandID: Int,
    @SerializedName("ModelID")
    val modelID: Int,
    @SerializedName("Year")
    val year: Int,
    @SerializedName("APIKey")
    val aPIKey: Int,
    @SerializedName("APIStatus")
    val aPIStatus: Int,
    @SerializedName("APIMessage")
    val aPIMessage: String,
    @SerializedName("LanguageID")
    val languageID: Int,
    @SerializedName("UserID")
    val userID: Int,
    @SerializedName("UserTypeID")
    val userTypeID: Int
) {
    // The booking screen reads the status and message under these names.
    val apiStatus: Int get() = aPIStatus
    /**
     * These getters have no backing field, so Gson, which works on fields, neither fills nor
     * writes them; they only forward the mapped values.
     */
    val apiMessage: String get() = aPIMessage
}
