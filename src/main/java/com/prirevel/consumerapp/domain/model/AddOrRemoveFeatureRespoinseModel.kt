/*
 * Holds an API reply with its message and status code, the user ad ID and that ad's favorite flag,
 * with "UserAdID" and "IsFavorite" as the JSON keys.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class AddOrRemoveFeatureRespoinseModel(
    var aPIMessage: String,
    var aPIStatus: Int,
    @SerializedName("UserAdID") var userAdID: Int,
    @SerializedName("IsFavorite") var isFavorite: Boolean
        )
