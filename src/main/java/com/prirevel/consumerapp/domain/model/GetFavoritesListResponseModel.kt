/*
 * Carries an API message and the favorite ads, which Gson reads from the key LstAd.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class GetFavoritesListResponseModel(
    var aPIMessage: String,
    @SerializedName("LstAd")
    var lstAd: ArrayList<FavoriteAd>

)
