package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills APIMessage and APIStatus by exact name; isFavorite reads the IsFavorite key.
 */
data class AddOrRemoveFeatureRespoinseModel(
    var APIMessage: String,
    var APIStatus: Int,
    @SerializedName("UserAdID") var UserAdID: Int,
    @SerializedName("IsFavorite") var isFavorite: Boolean
        )
