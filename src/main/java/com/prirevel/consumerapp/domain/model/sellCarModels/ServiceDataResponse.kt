/*
 * Describes one service returned by the API: its title texts, fees as an Int, and the status,
 * language and user fields of the reply.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName sets the JSON key that Gson reads, and the ID key fills adIID.
 */
data class ServiceDataResponse(
    @SerializedName("ID")
    val adIID: Int,
    @SerializedName("IsStartsFrom")
    val isStartsFrom: Boolean,
    @SerializedName("Title")
    val title: String,
    @SerializedName("SubTitle")
    val subTitle: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("LongDescription")
    val longDescription: String,
    @SerializedName("Fees")
    val fees: Int,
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
)
