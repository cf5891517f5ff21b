/*
 * Holds a message plus a nullable keyword list, which Gson fills from the JSON key LstKeyword.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class PostSearchDealerResponseModel (
        val aPIMessage: String,
        @SerializedName("LstKeyword")
        val lstKeyword: List<LstKeyword>?
)
