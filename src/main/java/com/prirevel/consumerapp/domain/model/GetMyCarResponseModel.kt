/*
 * Holds an API message, a count and the MyCar list, which Gson reads from the key LstMyCars.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class GetMyCarResponseModel(
        var aPIMessage: String,
        var count: Int,
        @SerializedName("LstMyCars")
        var lstMyCars: ArrayList<MyCar>

)
