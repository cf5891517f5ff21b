/*
 * Holds the FAQ list, which Gson fills from the JSON key lstFAQs.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class GetFaqResponseModel(@SerializedName("lstFAQs") var lstFAQs : ArrayList<FAQ>)
